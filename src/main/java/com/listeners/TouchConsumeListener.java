/*
 * Touch listener that returns true for every kind. The view it is set on therefore consumes each
 * touch event, and its own onTouchEvent and click handling do not run.
 */
package com.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.solrenix.film.video.widget.component.XuMkControlView;
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView;

public final class TouchConsumeListener implements View.OnTouchListener {
    public final int kind;

    public TouchConsumeListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // kind is stored but does not affect the result; every branch consumes the event.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}
