/*
 * Single-argument callbacks for the comment-detail screen, chosen by kind. They open the reply
 * dialog aimed at a tapped reply or with an empty target, reload comments as a refresh, apply the
 * result of posting a reply, and clear the retry action after errors. The reply-post branch
 * inserts the new reply at the top of the paging adapter and then posts an update event.
 */
package com.dalrolor;

import android.view.View;

import com.c.data.LineItem;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import com.dialog.ReplyDialog;
import kotlin.Unit;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.VodReplyEvent;
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity;

public final class CommentReplyCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final VodCommentDetailActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        VodCommentDetailActivity vodCommentDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                VodReplyEvent vodReplyEvent = (VodReplyEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vodReplyEvent, "it");
                ((ReplyDialog) vodCommentDetailActivity.replyDialog.getValue()).open(vodReplyEvent.getReplyId(), vodReplyEvent.getNickname());
                return unit2;
            case 1:
                LineItem lineItem = (LineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineItem, "it");
                // Kinds 1 and 4 do the same thing: the LineItem argument is only checked for null,
                // and the comments reload with refresh.
                vodCommentDetailActivity.loadComments(true);
                return unit2;
            case 2:
                XuSimpleNullResult xuSimpleNullResult = (XuSimpleNullResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
                if (xuSimpleNullResult.isSuccess()) {
                    // The success toast is shown only when the result carries no tip action,
                    // because that action is handled further down.
                    if (xuSimpleNullResult.getAction() == null) {
                        com.toast.ToastUtil.showToast(vodCommentDetailActivity, R.string.common_comment_toast_reply_success);
                    }
                    if (((ReplyDialog) vodCommentDetailActivity.replyDialog.getValue()).isShowing()) {
                        ((ReplyDialog) vodCommentDetailActivity.replyDialog.getValue()).close();
                    }
                    com.paging.PagingAdapter pagingAdapter = vodCommentDetailActivity.adapter;
                    // The adapter is marked not loaded before the insert. The items list is edited
                    // directly, so notifyItemInserted(0) is what tells the view about the new top
                    // row.
                    pagingAdapter.setLoaded(false);
                    Object data = xuSimpleNullResult.getData();
                    // Throws if a successful result has no data.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                    pagingAdapter.items.add(0, data);
                    pagingAdapter.notifyItemInserted(0);
                    // updateReplies receives the whole adapter list, new reply included.
                    vodCommentDetailActivity.updateReplies(pagingAdapter.items);
                    com.event.EventTracker.post("eventUpdateReplyVod");
                }
                // The tip action is handled whether or not the post succeeded.
                TipAction tipAction = xuSimpleNullResult.getAction();
                if (tipAction != null) {
                    com.tip.TipActionHandler.handle(vodCommentDetailActivity, tipAction);
                }
                return unit2;
            case 3:
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                String message = com.network.ErrorMessages.messageOf(th);
                // A toast appears only when a message could be derived from the error. The retry
                // action is cleared either way.
                if (message != null) {
                    com.toast.ToastUtil.showMessage(vodCommentDetailActivity, message);
                }
                vodCommentDetailActivity.setRetryAction(null);
                return unit2;
            case 4:
                LineItem lineItem2 = (LineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineItem2, "it");
                vodCommentDetailActivity.loadComments(true);
                return unit2;
            case 5:
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "it");
                // Clears the retry action without showing any message.
                vodCommentDetailActivity.setRetryAction(null);
                return unit2;
            default:
                View view = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ReplyDialog) vodCommentDetailActivity.replyDialog.getValue()).open("", "");
                return unit2;
        }
    }

    public CommentReplyCallback(VodCommentDetailActivity vodCommentDetailActivity, int i) {
        this.kind = i;
        this.activity = vodCommentDetailActivity;
    }
}
