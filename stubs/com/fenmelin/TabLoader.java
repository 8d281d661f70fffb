// Stands in for the ad SDK's place loader that fills a tab's container with the place's creative;
// no ad network here, so the container is left empty.
package com.fenmelin;

import android.view.ViewGroup;

public final class TabLoader {
    private TabLoader() {
    }

    public static void load(ViewGroup container, String placeId) {
        container.removeAllViews();
    }
}
