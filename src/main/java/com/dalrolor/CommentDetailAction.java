/*
 * Zero-argument actions bound to a comment-detail activity, picked by kind. They build the reply
 * dialog, clear the loading flag, register a state view on the binding's stateContainer, or load
 * comments without refresh.
 */
package com.dalrolor;

import com.dialog.ReplyDialog;
import kotlin.Unit;
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity;

public final class CommentDetailAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final VodCommentDetailActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VodCommentDetailActivity vodCommentDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The dialog gets a callback holding the same activity, so replies sent from it
                // report back to this screen.
                return new ReplyDialog(vodCommentDetailActivity, new VodCommentDetailActivity.ReplyCallback(vodCommentDetailActivity));
            case 1:
                // Clears the activity's isLoading flag so another load can be started.
                vodCommentDetailActivity.isLoading = false;
                return unit;
            case 2:
                return new com.state.StateConfig().register(vodCommentDetailActivity.getBinding().stateContainer);
            default:
                // Passes false, whereas the reload paths in the click listener and reply callbacks
                // pass true.
                vodCommentDetailActivity.loadComments(false);
                return unit;
        }
    }

    public CommentDetailAction(VodCommentDetailActivity vodCommentDetailActivity, int i) {
        this.kind = i;
        this.activity = vodCommentDetailActivity;
    }
}
