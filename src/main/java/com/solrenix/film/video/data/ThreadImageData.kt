package com.solrenix.film.video.data

/** An image of a thread; icon is the small badge drawn over it (empty for none). */
data class ThreadImage(val url: String = "", val icon: String? = null)

/** An image page measured its height: the pager sizes itself to it. */
data class ThreadImageEvent(val position: Int, val height: Int)
