// Stands in for media3's private SntpClient.NtpTimeCallback holder.
package com.timesync;

import java.io.IOException;

public abstract class SyncCallback {
    public interface Listener {
        void onSyncError(IOException error);
    }

    public Listener listener;

    public abstract void onSynced();
}
