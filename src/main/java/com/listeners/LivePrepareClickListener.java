/*
 * Click handler for the live prepare view that reveals the content view and starts playback
 * through the view's ControlWrapper. Kind 0 confirms mobile-network playback. It hides the mobile
 * tip and enables mobile playback on the VideoViewManager singleton, which holds that setting for
 * every player it manages. Other kinds only reveal and start.
 */
package com.listeners;

import android.view.View;

import com.solrenix.film.video.widget.component.XuLivePrepareView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class LivePrepareClickListener implements View.OnClickListener {
    public final XuLivePrepareView view;
    public final int kind;

    public LivePrepareClickListener(XuLivePrepareView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuLivePrepareView xuLivePrepareView;
        ControlWrapper controlWrapper;
        switch (this.kind) {
            case 0:
                xuLivePrepareView = this.view;
                // Hide the tip (8, GONE) and allow mobile playback before start(), so the start
                // call sees the permission already granted.
                xuLivePrepareView.mobileTipView.setVisibility(8);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                // The content view is shown (0) even when no wrapper is attached; playback then
                // simply does not start.
                xuLivePrepareView.contentView.setVisibility(0);
                controlWrapper = xuLivePrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
            default:
                xuLivePrepareView = this.view;
                // This path leaves the mobile-network setting unchanged.
                xuLivePrepareView.contentView.setVisibility(0);
                controlWrapper = xuLivePrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
        }
    }
}
