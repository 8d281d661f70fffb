/*
 * Callbacks for full-screen toggles and for size changes given as two ints.
 */
package com.listeners;

public interface PlayerStateListener {
    void onFullScreenChanged(boolean z);

    void onSizeChanged(int i, int i2);
}
