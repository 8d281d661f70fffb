/*
 * Click handler for the loading view. Kind 0 acts as back: in full screen it returns to portrait
 * and leaves full screen, and otherwise it finishes the host activity. Other kinds start playback
 * through the view's ControlWrapper. Each branch does nothing when the activity or wrapper it
 * needs is missing.
 */
package com.listeners;

import android.app.Activity;
import android.view.View;

import com.solrenix.film.video.widget.component.XuVodLoadingView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class LoadingViewClickListener implements View.OnClickListener {
    public final XuVodLoadingView view;
    public final int kind;

    public LoadingViewClickListener(XuVodLoadingView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuVodLoadingView xuVodLoadingView;
        switch (this.kind) {
            case 0:
                xuVodLoadingView = this.view;
                int i = XuVodLoadingView.LOADING_ID;
                Activity scanForActivity = PlayerUtils.scanForActivity(xuVodLoadingView.getContext());
                // With no activity found from the context, the click does nothing.
                if (scanForActivity != null) {
                    ControlWrapper controlWrapper = xuVodLoadingView.controlWrapper;
                    // When not full screen, or when no wrapper is attached, the click falls
                    // through to finishing the activity.
                    if (controlWrapper != null && controlWrapper.isFullScreen()) {
                        // Portrait (1) is requested before the wrapper leaves full screen; the
                        // field is re-read just before use.
                        scanForActivity.setRequestedOrientation(1);
                        controlWrapper = xuVodLoadingView.controlWrapper;
                        if (controlWrapper != null) {
                            controlWrapper.stopFullScreen();
                            return;
                        }
                        return;
                    }
                    // This closes the whole activity, not only the player.
                    scanForActivity.finish();
                    return;
                }
                return;
            default:
                xuVodLoadingView = this.view;
                ControlWrapper controlWrapper2 = xuVodLoadingView.controlWrapper;
                if (controlWrapper2 != null) {
                    controlWrapper2.start();
                    return;
                }
                return;
        }
    }
}
