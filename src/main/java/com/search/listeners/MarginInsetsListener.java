/*
 * Fills two unrelated callback roles from the same three fields. As a media3 ListenerSet event, it
 * forwards params as the event time, together with both offsets, to each AnalyticsListener's
 * onSurfaceSizeChanged. As an insets listener, it sets side margins from the system window insets.
 */
package com.search.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * invoke forwards params and both offsets to onSurfaceSizeChanged. The insets path instead needs params to be
 * MarginLayoutParams.
 */
public final class MarginInsetsListener implements OnApplyWindowInsetsListener, ListenerSet.Event {

    public final int endOffset;
    public final Object params;
    public final int startOffset;


    public MarginInsetsListener(int startOffset, int endOffset, Object params) {
        this.params = params;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged((AnalyticsListener.EventTime) this.params, this.startOffset, this.endOffset);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((ViewGroup.MarginLayoutParams) this.params).leftMargin = insets.getSystemWindowInsetLeft() + this.startOffset;
        ((ViewGroup.MarginLayoutParams) this.params).rightMargin = insets.getSystemWindowInsetRight() + this.endOffset;
        return insets;
    }
}
