// Stands in for media3's AudioOffloadSupport.Builder with its fields visible.
package com.offload;

import com.playback.OffloadSupport;

public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public OffloadSupport build() {
        return new OffloadSupport(formatSupported, gaplessSupported, speedChangeSupported);
    }
}
