// Stands in for PhotoView's OnGestureListener scale callback (PhotoView is not served).
package com.gesture;

public interface ScaleListener {
    void applyZoom(float scaleFactor, float focusX, float focusY);
}
