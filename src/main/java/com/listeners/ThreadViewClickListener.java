/*
 * Click handler for the thread view that maps each kind to one ControlWrapper call. Kind 0 toggles
 * play and pause. Kind 1 and other kinds both replay, differing only in the boolean passed. Every
 * branch is a no-op when the view has no wrapper.
 */
package com.listeners;

import android.view.View;

import com.solrenix.film.video.widget.component.VideoThreadView;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ThreadViewClickListener implements View.OnClickListener {
    public final VideoThreadView view;
    public final int kind;

    public ThreadViewClickListener(VideoThreadView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ControlWrapper controlWrapper = this.view.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                    return;
                }
                return;
            case 1:
                // Reuses the local declared in case 0, which Java switch scope allows; it is
                // reassigned before each use.
                controlWrapper = this.view.controlWrapper;
                if (controlWrapper != null) {
                    // Kind 1 passes true to replay, while the default branch below passes false;
                    // that argument is their only difference.
                    controlWrapper.replay(true);
                    return;
                }
                return;
            default:
                controlWrapper = this.view.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.replay(false);
                    return;
                }
                return;
        }
    }
}
