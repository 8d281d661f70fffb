// Stands in for media3's private ListenerSet.ListenerHolder.
package com.calsato;

import androidx.media3.common.FlagSet;

public final class ListenerEntry {
    public final Object listener;
    public FlagSet.Builder flags = new FlagSet.Builder();
    public boolean needsIterationFinished;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
