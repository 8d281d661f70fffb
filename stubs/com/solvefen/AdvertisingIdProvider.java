// Stands in for the ad SDK's advertising-id provider: no ad network here, so the id answers empty.
package com.solvefen;

import android.content.Context;

public final class AdvertisingIdProvider {
    public AdvertisingIdProvider(Context context) {
    }
}
