package com.solrenix.film.sb.ui

/** The game page: the game's url in the wallet-side web page. */
class PlayActivity : SbWebActivity()
