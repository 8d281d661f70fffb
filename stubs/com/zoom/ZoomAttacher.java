// Stands in for PhotoView's PhotoViewAttacher (PhotoView is not served).
package com.zoom;

import android.graphics.Matrix;

public class ZoomAttacher {
    public final Matrix supportMatrix = new Matrix();
    public float maxScale = 3.0f;
    public ScaleChangeListener scaleChangeListener;

    public float getScale() {
        float[] values = new float[9];
        supportMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Empty in this stub; PhotoView applies the matrix to its view.
     */
    public void applyMatrix() {
    }
}
