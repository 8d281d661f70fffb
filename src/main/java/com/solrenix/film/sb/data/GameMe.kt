package com.solrenix.film.sb.data

/** The user's game ("sb") account. */
data class GameMe(val id: String = "", val nickname: String = "", val coin: Long = 0)
