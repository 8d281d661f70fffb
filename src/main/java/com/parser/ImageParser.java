package com.parser;

public final class ImageParser {
    private ImageParser() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
