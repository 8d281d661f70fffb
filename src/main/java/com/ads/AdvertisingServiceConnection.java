/*
 * Passes the binder from the main-thread service callback to a waiting thread through a queue that
 * holds one item.
 */
package com.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Hands the advertising-id service's binder over to the thread waiting for it. */
public final class AdvertisingServiceConnection implements ServiceConnection {
    public boolean used;
    public final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // offer does not block, so if the slot is already full, a later binder is dropped.
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
