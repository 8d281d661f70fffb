package com.solrenix.film.video.ui.review

import com.comment.CommentLinkActivity

/** A review of a short video with its replies; its card opens the video. */
class VideoCommentDetailActivity : CommentLinkActivity(27, videoComments)
