// Stands in for media3's AudioFocusRequestCompat.OnAudioFocusChangeListenerHandlerCompat (its listener field is private).
package com.audio;

import android.media.AudioManager;

public class FocusRequest {
    public AudioManager.OnAudioFocusChangeListener listener;
}
