/*
 * Binds a comment or a reply to one row and handles its like button. Both public bind overloads go
 * through the private bind, which sets the name, the text, the like state and count, and whether
 * the delete button shows. Each overload then sets its own reply label and a like listener tied to
 * that item's id. A tap sends the like request through RequestLauncher; on success it flips the
 * selected state and moves likeCount by one, so the label changes without a rebind.
 */
package com.comment

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentItem
import com.solrenix.film.video.data.VodCommentReply
import com.video.api.VodCommentApi

/** One comment or reply row (item_vod_comment): name, text, like and reply counts, delete. */
class CommentViewHolder(val itemView: View) {
    private val nickname: TextView = itemView.findViewById(R.id.comment_nickname)!!
    private val content: TextView = itemView.findViewById(R.id.comment_content)!!
    @JvmField val likeButton: TextView = itemView.findViewById(R.id.comment_like)!!
    @JvmField val replyButton: TextView = itemView.findViewById(R.id.comment_reply)!!
    @JvmField val deleteButton: TextView = itemView.findViewById(R.id.comment_delete)!!
    /**
     * Held apart from the bound item so a successful like can change the shown count in place;
     * each bind resets it from the item.
     */
    private var likeCount = 0

    fun bind(comment: VodCommentItem) {
        bind(comment.nickname, comment.content, comment.likeCount, comment.hasLike, comment.canDeleteX)
        // Comments add their reply count when it is above zero: 3 replies show the label then "
        // 3", while 0 shows the label alone.
        replyButton.text = itemView.context.getString(R.string.common_comment_reply) +
            if (comment.replyCount > 0) " ${comment.replyCount}" else ""
        // Setting the listener on each bind replaces the previous one, so a reused row always
        // likes the item it was last bound to.
        likeButton.setOnClickListener { like(ApiClient.create(VodCommentApi::class.java).likeComment(comment.id)) }
    }

    fun bind(reply: VodCommentReply) {
        // A reply that answers someone is prefixed with that name: replyTo "a" and content "ok"
        // show as "@a ok", and an empty replyTo shows the content alone.
        val text = if (reply.replyTo.isEmpty()) reply.content else "@${reply.replyTo} ${reply.content}"
        bind(reply.nickname, text, reply.likeCount, reply.hasLike, reply.canDeleteX)
        replyButton.setText(R.string.common_comment_reply)
        likeButton.setOnClickListener { like(ApiClient.create(VodCommentApi::class.java).likeCommentReply(reply.id)) }
    }

    private fun bind(name: String, text: String, likes: Int, hasLike: Boolean, canDelete: Boolean) {
        nickname.text = name
        content.text = text
        likeCount = likes
        likeButton.isSelected = hasLike
        showLikes()
        deleteButton.isVisible = canDelete
    }

    private fun showLikes() {
        // The count is added only when above zero: 5 likes show the label then " 5", and 0 likes
        // show the label alone.
        likeButton.text = itemView.context.getString(R.string.common_comment_like) + if (likeCount > 0) " $likeCount" else ""
    }

    // A like toggles; the row follows once the server has taken it.
    private fun like(request: com.request.ApiRequest<com.c.data.XuSimpleNullResult<Boolean>>) {
        // If the row's context is not a LifecycleOwner, no request is sent and the tap does
        // nothing.
        val owner = itemView.context as? LifecycleOwner ?: return
        RequestLauncher.launch(request, owner) {
            if (it.isSuccess) {
                likeButton.isSelected = !likeButton.isSelected
                // Runs after the flip, so liking adds one and unliking takes one off: 4 likes
                // while unselected become 5 likes while selected.
                likeCount += if (likeButton.isSelected) 1 else -1
                showLikes()
            }
        }
    }
}
