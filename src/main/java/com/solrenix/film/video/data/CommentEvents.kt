package com.solrenix.film.video.data

/** A tap on a reply's "reply" button: the dialog answers that reply. */
data class VodReplyEvent(val replyId: String, val nickname: String)

/** A common link row of a thread. */
data class ThreadCommon(val title: String = "", val url: String = "")
