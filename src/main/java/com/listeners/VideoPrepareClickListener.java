/*
 * Click handler for the video prepare view that reveals the content view and starts playback
 * through the view's ControlWrapper. Kind 0 confirms mobile-network playback. It hides the mobile
 * tip and enables mobile playback on the VideoViewManager singleton, which every player it manages
 * shares. Other kinds only reveal and start.
 */
package com.listeners;

import android.view.View;

import com.solrenix.film.video.widget.component.XuVideoPrepareView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPrepareClickListener implements View.OnClickListener {
    public final XuVideoPrepareView view;
    public final int kind;

    public VideoPrepareClickListener(XuVideoPrepareView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuVideoPrepareView xuVideoPrepareView;
        ControlWrapper controlWrapper;
        switch (this.kind) {
            case 0:
                xuVideoPrepareView = this.view;
                // The tip (8, GONE) is hidden and the mobile flag set before start(), so the start
                // call sees mobile playback already allowed.
                xuVideoPrepareView.mobileTipView.setVisibility(8);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                // The content view is shown (0) regardless of the wrapper; with a null wrapper,
                // playback does not start.
                xuVideoPrepareView.contentView.setVisibility(0);
                controlWrapper = xuVideoPrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
            default:
                xuVideoPrepareView = this.view;
                // The mobile-network setting is left untouched on this path.
                xuVideoPrepareView.contentView.setVisibility(0);
                controlWrapper = xuVideoPrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
        }
    }
}
