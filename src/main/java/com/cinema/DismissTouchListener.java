/*
 * Touch listener for CinemaSourcePopup that restarts the popup's hide timer on every touch event.
 * Both kinds behave the same.
 */
package com.cinema;

import android.view.MotionEvent;
import android.view.View;

public final class DismissTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CinemaSourcePopup popup;

    public DismissTouchListener(CinemaSourcePopup cinemaSourcePopup, int i10) {
        this.kind = i10;
        this.popup = cinemaSourcePopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                this.popup.resetHideTimer();
                // Returning false leaves the event unconsumed, so scrolling and item clicks still
                // work underneath.
                return false;
            default:
                this.popup.resetHideTimer();
                return false;
        }
    }
}
