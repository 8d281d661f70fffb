// Stands in for PhotoPreview's preview dialog (the library is not served).
package com.wgw.photo.preview;

public class PreviewDialog {
    public interface Listener {
        void onStates(int[] states);
    }

    public Listener listener;
}
