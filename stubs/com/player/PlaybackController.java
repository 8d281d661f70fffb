// Stands in for media3's AudioBecomingNoisyManager.EventListener (package-private there).
package com.player;

public interface PlaybackController {
    void onAudioBecomingNoisy();
}
