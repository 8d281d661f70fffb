// Stands in for PhotoView's OnScaleChangedListener (PhotoView is not served).
package com.zoom;

public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
