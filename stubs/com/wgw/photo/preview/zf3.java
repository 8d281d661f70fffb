// Stands in for PhotoPreview's preview view holder (the library is not served).
package com.wgw.photo.preview;

import android.view.View;
import android.widget.ImageView;

public class zf3 {
    public interface Loader {
        void sET();
    }

    public ImageView AQA;
    public View bk7;
    public Loader sET;
}
