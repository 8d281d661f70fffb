/*
 * Runs one of several deferred callbacks, chosen by kind, against a target object, passing along
 * an int index and an Object payload. Each branch of run() casts target and payload to the types
 * it expects, so kind, target and payload must be created as a matching set; a mismatch throws
 * ClassCastException when the task runs.
 */
package com.calsato;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;

import com.analytics.PlaybackAnalytics;
import com.bridge.ValueSink;
import com.callback.CallbackEntry;
import com.callback.ResultCallback;
import com.drm.DrmEventDispatcher;
import com.drm.DrmEventListener;
import com.media.PeriodKey;
import com.outcome.SyncResult;
import com.preview.PreviewHost;
import com.registry.ResultRegistry;
import com.sources.ForwardingListener;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * The object the chosen action works on; its runtime type depends on kind.
     */
    public final Object target;
    /**
     * Meaning depends on kind: a flag to record, a DRM state, a request code or a value to send;
     * in kind 0, -1 means no flag.
     */
    public final int index;
    public final Object payload;

    public ActionRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor, with index and payload swapped in the
     * parameter list; kind is last in both.
     */
    public ActionRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // while the event is being delivered do not disturb this loop.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.target) {
                    if (!entry.released) {
                        int i = this.index;
                        // An index of -1 delivers the event without recording a flag.
                        if (i != -1) {
                            entry.flags.add(i);
                        }
                        entry.needsIterationFinished = true;
                        ((ListenerEvent) this.payload).invoke(entry.listener);
                    }
                }
                return;
            case 1:
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) this.target;
                int windowIndex = dispatcher.windowIndex;
                DrmEventListener drmListener = (DrmEventListener) this.payload;
                int state = this.index;
                drmListener.onSessionAcquired(windowIndex, dispatcher.periodId, state);
                return;
            case 2:
                Object result = ((SyncResult) this.payload).value;
                ResultRegistry registry = (ResultRegistry) this.target;
                // The request code maps to a registration key; an unknown code drops the result.
                String key = (String) registry.requestCodeToKey.get(this.index);
                if (key != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) registry.keyToCallback.get(key);
                    ResultCallback resultCallback = callbackEntry != null ? callbackEntry.callback : null;
                    // With no live callback, the result is moved from pendingResults into
                    // parsedPendingResults, where a later registration can collect it.
                    if (resultCallback == null) {
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                        return;
                    }
                    // The result is delivered only when the key was marked launched, and removing
                    // the key means a second result for it is ignored.
                    if (registry.launchedKeys.remove(key)) {
                        resultCallback.onResult(result);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Result code 0 is Activity.RESULT_CANCELED, and the intent carries the send
                // exception so the receiver can see why the launch failed.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload);
                ((ResultRegistry) this.target).dispatchResult(this.index, 0, intent);
                return;
            case 4:
                ((ValueSink) ((PreviewHost) this.target).sink).send(this.index, (Serializable) this.payload);
                return;
            default:
                // Default kind: the pair holds the window index and the period key, and index
                // supplies the state.
                Pair pair = (Pair) this.payload;
                ((PlaybackAnalytics) ((ForwardingListener) this.target).owner.eventListener).onSessionAcquired((Integer) pair.first, (PeriodKey) pair.second, this.index);
                return;
        }
    }
}
