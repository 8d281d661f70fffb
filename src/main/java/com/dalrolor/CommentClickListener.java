/*
 * Handles clicks on the comments screen according to kind: 0 closes the activity, 1 reloads the
 * comments as a refresh, and any other value opens the comment dialog.
 */
package com.dalrolor;

import android.view.View;

import com.solrenix.film.video.ui.comment.VodCommentsActivity;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final VodCommentsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VodCommentsActivity vodCommentsActivity = this.activity;
        switch (this.kind) {
            case 0:
                vodCommentsActivity.finish();
                return;
            case 1:
                vodCommentsActivity.loadComments(true);
                return;
            default:
                // The dialog is opened only when it is not already showing, so repeated taps do
                // not open it again.
                if (!((com.dialog.CommentDialog) vodCommentsActivity.commentDialog.getValue()).isShowing()) {
                    ((com.dialog.CommentDialog) vodCommentsActivity.commentDialog.getValue()).open();
                    return;
                }
                return;
        }
    }

    public CommentClickListener(VodCommentsActivity vodCommentsActivity, int i) {
        this.kind = i;
        this.activity = vodCommentsActivity;
    }
}
