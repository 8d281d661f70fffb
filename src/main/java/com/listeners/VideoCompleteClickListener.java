/*
 * Click handler for the video completion view, acting through the view's ControlWrapper and doing
 * nothing when that is null. Kind 0 replays. Any other kind exits full screen back to portrait,
 * but only while currently full screen.
 */
package com.listeners;

import android.app.Activity;
import android.view.View;

import com.solrenix.film.video.widget.component.XuVideoCompleteView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class VideoCompleteClickListener implements View.OnClickListener {
    public final XuVideoCompleteView view;
    public final int kind;

    public VideoCompleteClickListener(XuVideoCompleteView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuVideoCompleteView xuVideoCompleteView;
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
                xuVideoCompleteView = this.view;
                ControlWrapper controlWrapper2 = xuVideoCompleteView.controlWrapper;
                // Outside full screen the click is ignored entirely.
                if (controlWrapper2 != null && controlWrapper2.isFullScreen()) {
                    Activity scanForActivity = PlayerUtils.scanForActivity(xuVideoCompleteView.getContext());
                    // Skipped when no activity is found or it is already finishing, so the wrapper
                    // stays full screen in that case.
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
