/*
 * Builds random strings from the 62 letters and digits in CHARS.
 */
package com.anim;

import kotlin.random.Random;

public final class ViewAnimator {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private ViewAnimator() {
    }

    /** length random letters and digits. */
    public static String randomString(Random random, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // random picks each character's index uniformly across all of CHARS.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
