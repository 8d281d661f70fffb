// Stands in for Animatable2Compat.AnimationCallback as AnimatedVectorDrawableCompat calls it.
package com.indicator;

import com.animatedimage.AnimatedImage;

public interface PlaybackCallback {
    void onPlaybackStart(AnimatedImage image);

    void onPlaybackEnd(AnimatedImage image);
}
