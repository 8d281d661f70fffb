// Stands in for ZXing's ResultPoint with x and y as fields.
package com.scan;

public class ScanPoint {
    public final float x;
    public final float y;

    public ScanPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(ScanPoint a, ScanPoint b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
