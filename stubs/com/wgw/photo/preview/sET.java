// Stands in for PhotoPreview's preview dialog (the library is not served).
package com.wgw.photo.preview;

public class sET {
    public interface Listener {
        void zf3(int[] states);
    }

    public Listener FRP;
}
