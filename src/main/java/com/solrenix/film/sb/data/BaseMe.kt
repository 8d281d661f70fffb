package com.solrenix.film.sb.data

/** The user as the game ("sb") side sees it; game.token is set once a game account exists. */
data class BaseMe(val id: String = "", val game: Game = Game()) {
    data class Game(val token: String = "")
}
