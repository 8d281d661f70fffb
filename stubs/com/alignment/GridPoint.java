// Stands in for ZXing's ResultPoint with x and y as fields.
package com.alignment;

public class GridPoint {
    public final float x;
    public final float y;

    public GridPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
