// Stands in for material's package-private ViewOverlayApi18.
package com.overlays;

import android.view.ViewGroup;
import android.view.ViewOverlay;

public final class OverlayHolder {
    public final ViewOverlay overlay;

    public OverlayHolder(ViewGroup view) {
        overlay = view.getOverlay();
    }
}
