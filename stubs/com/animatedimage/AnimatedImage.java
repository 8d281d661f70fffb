// Stands in for AnimatedVectorDrawableCompat's private animation-callback list.
package com.animatedimage;

import java.util.ArrayList;

public class AnimatedImage {
    public final ArrayList callbacks = new ArrayList();
}
