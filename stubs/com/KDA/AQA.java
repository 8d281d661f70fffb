// Stands in for media3's AnalyticsListener (GGD = onSurfaceSizeChanged) under its obfuscated name.
package com.KDA;

public interface AQA {
    void GGD(zf3 eventTime, int width, int height);
}
