// Stands in for media3's AudioAttributes (its platform attributes).
package com.common;

import android.media.AudioAttributes;

public class AudioAttrs {
    public AudioAttributes platformAttributes() {
        return new AudioAttributes.Builder().build();
    }
}
