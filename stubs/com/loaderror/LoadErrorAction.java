// Stands in for media3's Loader.LoadErrorAction.
package com.loaderror;

public final class LoadErrorAction {
    public final int type;

    public LoadErrorAction(int type) {
        this.type = type;
    }
}
