package com.solrenix.film.sb.data

/** A game of the play list; selected marks the chosen one. */
data class Game(val id: String = "", val name: String = "", val icon: String = "", val selected: Boolean = false)
