// Stands in for media3's Loader.Callback.
package com.upstream;

import com.loaderror.LoadErrorAction;

import java.io.IOException;

/**
 * Not generic here; media3's Loader.Callback is generic over its Loadable.
 */
public interface LoadCallback {
    void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
