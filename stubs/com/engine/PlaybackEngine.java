// Stands in for the unidentified engine of com.playerstate.PlayerHost (applyIndex).
package com.engine;

public interface PlaybackEngine {
    void applyIndex(int index);
}
