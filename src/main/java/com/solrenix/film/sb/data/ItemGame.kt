package com.solrenix.film.sb.data

/** A game of the game list; url is its page. */
data class ItemGame(val id: String = "", val name: String = "", val icon: String = "", val url: String = "")
