/*
 * Handles the results of loading a comment's detail and its reply pages, selected by kind: 0 takes
 * the detail result, 1 a load failure, and the default a further page of replies. The isRefresh
 * flag decides whether the screen-wide state and the shared RetryInterceptor failure counter are
 * touched, and it is passed on to the paging adapter. Success paths mark the adapter loaded, set
 * its next cursor, submit the items and then hand them to updateReplies. Failure paths install a
 * CommentReplyCallback as retry action that reloads with refresh.
 */
package com.dalrolor;

import com.c.data.XuSimplePage;
import com.c.data.XuSimpleResult;
import com.comment.CommentViewHolder;
import kotlin.Unit;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.VodCommentDetail;
import com.solrenix.film.video.data.VodCommentItem;
import com.solrenix.film.video.ui.comment.CommentDetailView;
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity;

import java.util.Arrays;

public final class CommentLoadCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Holds 0, 1 or any other value for the reply-page branch. The two-argument constructor always
     * picks the reply-page branch.
     */
    public final int kind;
    public final boolean isRefresh;
    public final VodCommentDetailActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = this.isRefresh;
        VodCommentDetailActivity vodCommentDetailActivity = this.activity;
        // Always false, so the has-more argument below reduces to whether the next cursor is
        // non-empty.
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                XuSimpleResult xuSimpleResult = (XuSimpleResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
                if (z) {
                    // A refresh result, successful or not, resets the shared failure counter to
                    // zero. Only the error branch (kind 1) increments it.
                    com.http.RetryInterceptor.failureCount = 0;
                    if (xuSimpleResult.isSuccess()) {
                        ((com.state.StateController) vodCommentDetailActivity.loadState.getValue()).showContent();
                    } else {
                        ((com.state.StateController) vodCommentDetailActivity.loadState.getValue()).showError();
                        // The retry action uses kind 4, which reloads with refresh. A failed
                        // result without refresh changes no screen state.
                        vodCommentDetailActivity.setRetryAction(new CommentReplyCallback(vodCommentDetailActivity, 4));
                    }
                }
                if (xuSimpleResult.isSuccess()) {
                    vodCommentDetailActivity.adapter.setLoaded(true);
                    CommentDetailView commentDetailView = vodCommentDetailActivity.getBinding().commentDetail;
                    VodCommentItem comment = ((VodCommentDetail) xuSimpleResult.getData()).getComment();
                    CommentViewHolder header = commentDetailView.header;
                    header.bind(comment);
                    header.likeButton.setSelected(comment.getHasLike());
                    // The toolbar title gets the reply count only when it is above zero, so with 0
                    // replies the title is left as it was. For example, 12 replies are formatted
                    // into the common_comment_reply_count string.
                    if (((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getComment().getReplyCount() > 0) {
                        vodCommentDetailActivity.getBinding().toolbar.setTitle(String.format(com.torvelia.config.AppLog.getString(vodCommentDetailActivity, R.string.common_comment_reply_count), Arrays.copyOf(new Object[]{Integer.valueOf(((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getComment().getReplyCount())}, 1)));
                    }
                    // The vod card is made clickable only for a non-empty vod id. It goes through
                    // throttleClick with a 1000 ms window to "vod/detail?vodId=" plus the id. Its
                    // text is set to the vod title in either case.
                    if (((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getVod().getId().length() > 0) {
                        String vodDetailPath = "vod/detail?vodId=" + ((VodCommentDetail) xuSimpleResult.getData()).getVod().getId();
                        com.clicks.ViewAnimator.throttleClick(vodCommentDetailActivity.getBinding().vodCard, 1000L, new ClickHandler(vodCommentDetailActivity, vodDetailPath, 2));
                    }
                    vodCommentDetailActivity.getBinding().vodCard.setText(((VodCommentDetail) xuSimpleResult.getData()).getVod().getTitle());
                    String next = ((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getNext();
                    com.paging.PagingAdapter pagingAdapter = vodCommentDetailActivity.adapter;
                    // For example, next "abc" submits with hasMore true and next "" with false.
                    // isRefresh is passed through as the last argument.
                    pagingAdapter.setNextCursor(next);
                    pagingAdapter.submit(((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getReplies(), ((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getNext().length() > 0 ? true : z2, z);
                    vodCommentDetailActivity.updateReplies(((com.solrenix.film.video.data.VodCommentDetail) xuSimpleResult.getData()).getReplies());
                }
                return unit;
            case 1:
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                if (z) {
                    // Only refresh failures are counted and switch the screen to its error state.
                    // The retry action is set in both cases.
                    com.http.RetryInterceptor.failureCount++;
                    ((com.state.StateController) vodCommentDetailActivity.loadState.getValue()).showError();
                }
                vodCommentDetailActivity.setRetryAction(new CommentReplyCallback(vodCommentDetailActivity, 1));
                return unit;
            default:
                XuSimplePage xuSimplePage = (XuSimplePage) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xuSimplePage, "it");
                if (xuSimplePage.isSuccess()) {
                    vodCommentDetailActivity.adapter.setLoaded(true);
                    String next2 = xuSimplePage.getData().getNext();
                    com.paging.PagingAdapter pagingAdapter2 = vodCommentDetailActivity.adapter;
                    pagingAdapter2.setNextCursor(next2);
                    pagingAdapter2.submit(xuSimplePage.getData().getItems(), xuSimplePage.getData().getNext().length() > 0 ? true : z2, z);
                    vodCommentDetailActivity.updateReplies(xuSimplePage.getData().getItems());
                }
                return unit;
        }
    }

    /**
     * Always builds the reply-page handler (kind 2) for the given refresh flag.
     */
    public CommentLoadCallback(VodCommentDetailActivity vodCommentDetailActivity, boolean z) {
        this.kind = 2;
        this.activity = vodCommentDetailActivity;
        this.isRefresh = z;
    }

    /**
     * General form, where the caller chooses kind 0, 1 or any other value.
     */
    public CommentLoadCallback(boolean z, VodCommentDetailActivity vodCommentDetailActivity, int i) {
        this.kind = i;
        this.isRefresh = z;
        this.activity = vodCommentDetailActivity;
    }
}
