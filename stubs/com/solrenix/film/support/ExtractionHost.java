// Stands in for the media3 extractor host whose handler receives the end-of-tracks task.
package com.solrenix.film.support;

import android.os.Handler;
import android.os.Looper;

public class ExtractionHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean tracksEnded;
}
