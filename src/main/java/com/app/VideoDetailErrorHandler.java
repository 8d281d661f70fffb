/*
 * Acts as a one-argument Kotlin failure callback, built with a view holder, a VideoDetail and the
 * VideoDetailActivity that shows errors and loading state; the index picks which button gets
 * reset.
 */
package com.app;

import com.c.ui.arch.XuArchActivity;
import com.solrenix.film.video.data.VideoDetail;
import com.solrenix.film.video.ui.video.VideoDetailActivity;

public final class VideoDetailErrorHandler implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final VideoHotViewHolder binding;
    public final VideoDetailActivity activity;
    public final VideoDetail detail;

    public VideoDetailErrorHandler(VideoHotViewHolder binding, VideoDetail detail, VideoDetailActivity activity, int index) {
        this.index = index;
        this.binding = binding;
        this.detail = detail;
        this.activity = activity;
    }

    // Restores the button state after a failed like (index 0) or favor request and reports the error.
    @Override public final Object invoke(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        XuArchActivity host = activity;
        VideoDetail video = detail;
        VideoHotViewHolder holder = binding;
        int i = index;
        // The argument must be a Throwable; any other value makes this cast throw
        // ClassCastException.
        Throwable error = (Throwable) arg;
        switch (i) {
            case 0:
                {
                    // The selection is taken from detail.isLike(), whatever the button showed
                    // before.
                    boolean like = video.isLike();
                    holder.likeButton.setSelected(like);
                    String message = com.network.ErrorMessages.messageOf(error);
                    // With no message nothing is shown, but loading is still cleared below.
                    if (message != null) {
                        com.toast.ToastUtil.showForActivity(host, message);
                    }
                    // Loading is cleared on both branches, after any toast.
                    host.setLoading(null);
                    return unit;
                }
            default:
                {
                    boolean favor = video.isFavor();
                    holder.favorButton.setSelected(favor);
                    String message = com.network.ErrorMessages.messageOf(error);
                    if (message != null) {
                        com.toast.ToastUtil.showForActivity(host, message);
                    }
                    host.setLoading(null);
                    return unit;
                }
        }
    }
}
