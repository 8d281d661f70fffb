// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration (Compose is not served).
package com.soltetra;

public final class PlaybackState {
    public boolean flagged;
}
