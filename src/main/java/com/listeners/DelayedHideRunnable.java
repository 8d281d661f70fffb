/*
 * Hides a tip view if it is still visible when the runnable runs. Both kinds do the same thing, so
 * kind does not change the outcome.
 */
package com.listeners;

import com.solrenix.film.video.widget.component.XuVodTipView;

public final class DelayedHideRunnable implements Runnable {
    public final XuVodTipView view;
    public final int kind;

    public DelayedHideRunnable(XuVodTipView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        XuVodTipView xuVodTipView;
        switch (this.kind) {
            case 0:
                xuVodTipView = this.view;
                // Checking for VISIBLE (0) first leaves an already GONE or INVISIBLE view
                // untouched, so a late run does nothing.
                if (xuVodTipView.getVisibility() == 0) {
                    xuVodTipView.setVisibility(8);
                    return;
                }
                return;
            default:
                xuVodTipView = this.view;
                if (xuVodTipView.getVisibility() == 0) {
                    xuVodTipView.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
