/*
 * Click handler for the live completion view, acting through the view's ControlWrapper and doing
 * nothing when that is null. Kind 0 replays. Any other kind leaves full screen and returns to
 * portrait, but only when currently full screen.
 */
package com.listeners;

import android.app.Activity;
import android.view.View;

import com.solrenix.film.video.widget.component.XuLiveCompleteView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class LiveCompleteClickListener implements View.OnClickListener {
    public final XuLiveCompleteView view;
    public final int kind;

    public LiveCompleteClickListener(XuLiveCompleteView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuLiveCompleteView xuLiveCompleteView;
        switch (this.kind) {
            case 0:
                ControlWrapper controlWrapper = this.view.controlWrapper;
                if (controlWrapper != null) {
                    // Passes true as the library's reset-position argument to replay.
                    controlWrapper.replay(true);
                    return;
                }
                return;
            default:
                xuLiveCompleteView = this.view;
                ControlWrapper controlWrapper2 = xuLiveCompleteView.controlWrapper;
                // Outside full screen the click is ignored.
                if (controlWrapper2 != null && controlWrapper2.isFullScreen()) {
                    Activity scanForActivity = PlayerUtils.scanForActivity(xuLiveCompleteView.getContext());
                    // A missing or finishing activity is skipped, so no orientation change is
                    // requested while it closes.
                    if (scanForActivity != null && !scanForActivity.isFinishing()) {
                        // Portrait (1) is requested first, then the wrapper leaves full screen.
                        scanForActivity.setRequestedOrientation(1);
                        controlWrapper2.stopFullScreen();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
