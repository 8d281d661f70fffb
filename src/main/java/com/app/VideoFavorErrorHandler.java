/*
 * Follows the same failure flow as VideoDetailErrorHandler, but the toast and loading state go
 * through a fragment, and the index meaning is swapped: 0 is favor here and like there.
 */
package com.app;

import com.solrenix.film.video.data.VideoDetail;

public final class VideoFavorErrorHandler implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final VideoHotViewHolder binding;
    public final Registry continuation;
    public final VideoDetail detail;

    public VideoFavorErrorHandler(VideoHotViewHolder binding, VideoDetail detail, Registry continuation, int index) {
        this.index = index;
        this.binding = binding;
        this.detail = detail;
        this.continuation = continuation;
    }

    // Restores the button state after a failed favor (index 0) or like request and reports the error.
    @Override public final Object invoke(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Assigning continuation to BaseFragment requires Registry to be a BaseFragment subtype,
        // so the fragment versions of the toast and loading calls are used.
        com.base.BaseFragment fragment = continuation;
        VideoDetail video = detail;
        VideoHotViewHolder holder = binding;
        int i = index;
        // ClassCastException if the argument is not a Throwable.
        Throwable error = (Throwable) arg;
        switch (i) {
            case 0:
                {
                    boolean favor = video.isFavor();
                    holder.favorButton.setSelected(favor);
                    String message = com.network.ErrorMessages.messageOf(error);
                    // A null message skips only the toast.
                    if (message != null) {
                        com.toast.ToastUtil.showForFragment(fragment, message);
                    }
                    // setLoading(null) runs on both branches, so the indicator clears even when no
                    // message is shown.
                    fragment.setLoading(null);
                    return unit;
                }
            default:
                {
                    boolean like = video.isLike();
                    holder.likeButton.setSelected(like);
                    String message = com.network.ErrorMessages.messageOf(error);
                    if (message != null) {
                        com.toast.ToastUtil.showForFragment(fragment, message);
                    }
                    fragment.setLoading(null);
                    return unit;
                }
        }
    }
}
