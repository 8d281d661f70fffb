// Stands in for PhotoPreview's image preview fragment (the library is not served).
package com.preview;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public class ImagePreviewer {
    public static class Options {
        public Object data;
    }

    public static final TimeInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public long animDuration = 300L;
    public final Options options = new Options();
    public ImageView imageView;
    public View container;
    public boolean useFallback = true;
    public boolean dismissed;

    public static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Only sets the flag here, while the library's fragment also closes the preview.
     */
    public void dismiss(boolean animate) {
        dismissed = true;
    }
}
