/*
 * Click handler for the on-demand prepare view that reveals the content view and starts playback
 * through the view's ControlWrapper. Kind 0 confirms mobile-network playback. It hides the mobile
 * tip and enables mobile playback on the VideoViewManager singleton, a setting shared by every
 * player it manages. Other kinds only reveal and start.
 */
package com.listeners;

import android.view.View;

import com.solrenix.film.video.widget.component.XuVodPrepareView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PrepareViewClickListener implements View.OnClickListener {
    public final XuVodPrepareView view;
    public final int kind;

    public PrepareViewClickListener(XuVodPrepareView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        XuVodPrepareView xuVodPrepareView;
        ControlWrapper controlWrapper;
        switch (this.kind) {
            case 0:
                xuVodPrepareView = this.view;
                // The tip is hidden and the mobile flag set before start(), so the start call sees
                // playback on mobile networks allowed.
                xuVodPrepareView.mobileTipView.setVisibility(8);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                // The content view becomes visible (0) even when the wrapper is null and nothing
                // starts.
                xuVodPrepareView.contentView.setVisibility(0);
                controlWrapper = xuVodPrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
            default:
                xuVodPrepareView = this.view;
                // The mobile-network flag is left as it was here.
                xuVodPrepareView.contentView.setVisibility(0);
                controlWrapper = xuVodPrepareView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                    return;
                }
                return;
        }
    }
}
