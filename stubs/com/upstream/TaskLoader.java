// Stands in for media3's Loader (its DONT_RETRY error action).
package com.upstream;

import com.loaderror.LoadErrorAction;

public final class TaskLoader {
    public static final LoadErrorAction ERROR_ACTION = new LoadErrorAction(2);
}
