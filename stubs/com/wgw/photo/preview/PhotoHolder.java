// Stands in for PhotoPreview's preview view holder (the library is not served).
package com.wgw.photo.preview;

import android.view.View;
import android.widget.ImageView;

public class PhotoHolder {
    public interface Loader {
        void load();
    }

    public ImageView photoView;
    public View loadingView;
    public Loader loader;
}
