package com.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.solrenix.film.video.widget.component.XuMkControlView;
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView;

/**
 * Returns true for every kind, so each touch is consumed. The event never reaches this view's
 * click handling or the views behind it.
 */
public final class TouchConsumeListener implements View.OnTouchListener {
    public final int kind;

    public TouchConsumeListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                int i = XuMkControlView.CONTROL_ID;
                return true;
            case 1:
                int bitrateId = XuVodControlSbBitrateView.BITRATE_ID;
                return true;
            default:
                int i2 = SearchView.BA8;
                return true;
        }
    }
}
