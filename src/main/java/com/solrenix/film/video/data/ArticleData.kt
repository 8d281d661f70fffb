package com.solrenix.film.video.data

/** An article: its title and its body as HTML. */
data class ArticleDetail(val id: String = "", val title: String = "", val content: String = "")
