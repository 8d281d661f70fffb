/*
 * Sends the delete request chosen by kind, then closes the dialog without waiting for the answer.
 * The answer is handled on the row's lifecycle. A refusal toasts the server message. A success
 * toasts, then removes the row from its RecyclerView adapter, or finishes the activity when the
 * row is not in a list. A request error toasts the message from ErrorMessages when there is one.
 */
package com.dalrolor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.SingleTypeAdapter;
import com.c.data.XuSimpleNullResult;
import com.comment.CommentItemRow;
import com.network.ApiClient;
import com.network.ErrorMessages;
import com.paging.PagingAdapter;
import com.request.ApiRequest;
import com.request.RequestLauncher;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.CommentReply;
import com.solrenix.film.video.data.VodCommentReply;
import com.task.Task;
import com.toast.ToastUtil;
import com.video.api.CommentApi;
import com.video.api.VodCommentApi;

import kotlin.Unit;

/**
 * The confirm button of a delete dialog: kind 0 deletes a vod comment (id), kind 2 a vod reply;
 * kinds 3-5 a thread's comment (id), reply under it in the list and reply on its detail screen,
 * 6-8 an article's, 9-11 a video review's. The row leaves its list once the server has deleted
 * it; a comment at the head of its detail screen closes the screen.
 */
public final class DeleteConfirmAction implements DialogInterface.OnClickListener {
    /**
     * Indexed by (kind - 3) / 3, so kinds 3-5 give index 0, kinds 6-8 give index 1 and kinds 9-11
     * give index 2.
     */
    private static final String[] TYPES = {"thread", "article", "video"};
    public final int kind;
    /**
     * view is the row View. target is either an id String for the comment kinds or the reply
     * object for the reply kinds, and both are cast by kind.
     */
    public final Object view;
    public final Object target;

    public DeleteConfirmAction(Object view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VodCommentApi api = ApiClient.create(VodCommentApi.class);
        switch (this.kind) {
            case 0:
                delete(api.deleteComment((String) this.target));
                break;
            case 2:
                delete(api.deleteCommentReply(((VodCommentReply) this.target).getId()));
                break;
            default:
                CommentApi comments = ApiClient.create(CommentApi.class);
                String type = TYPES[(this.kind - 3) / 3];
                // kind % 3 == 0 picks the comment delete and the other kinds pick the reply
                // delete. For example, kind 7 gives type "article" ((7 - 3) / 3 = 1), and 7 % 3 =
                // 1 makes it a reply.
                delete(this.kind % 3 == 0 ? comments.deleteComment(type, (String) this.target)
                        : comments.deleteCommentReply(type, ((CommentReply) this.target).getId()));
                break;
        }
        // The dialog closes at once; the outcome appears later as a toast.
        dialog.dismiss();
    }

    private void delete(ApiRequest<XuSimpleNullResult<Boolean>> request) {
        View row = (View) this.view;
        // The row's context is cast to LifecycleOwner without a check, so it must be one.
        Task task = RequestLauncher.launch(request, (LifecycleOwner) row.getContext(), result -> {
            if (!result.isSuccess()) {
                ToastUtil.showText(row.getContext(), result.getMsg());
                return Unit.INSTANCE;
            }
            ToastUtil.showRes(row.getContext(), R.string.common_comment_toast_delete_success);
            if (row.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) row.getParent();
                // The position is read before removal. Any adapter that is not a PagingAdapter is
                // cast to SingleTypeAdapter.
                int position = list.getChildAdapterPosition(row);
                if (list.getAdapter() instanceof PagingAdapter) ((PagingAdapter) list.getAdapter()).removeAt(position);
                else ((SingleTypeAdapter) list.getAdapter()).removeAt(position);
                // A list nested two parents inside a CommentItemRow is a reply list, so that row
                // is also told to drop the reply.
                if (list.getParent().getParent() instanceof CommentItemRow) ((CommentItemRow) list.getParent().getParent()).dropReply((CommentReply) this.target);
            } else if (row.getContext() instanceof Activity) {
                ((Activity) row.getContext()).finish();
            }
            return Unit.INSTANCE;
        });
        // Set on the task that launch returns. When ErrorMessages gives null, no toast is shown.
        task.onError = error -> {
            String message = ErrorMessages.messageOf(error);
            if (message != null) ToastUtil.showMessage(row.getContext(), message);
            return Unit.INSTANCE;
        };
    }
}
