package com.game

import com.common.ClassInstanceCache
import com.solrenix.film.sb.data.GameMe
import com.tencent.mmkv.MMKV

/** The game account, kept in the "game" store under "mGame". */
object GameRepository {
    private val store: MMKV by lazy { MMKV.mmkvWithID("game") }

    @JvmStatic
    fun saveGame(game: GameMe) {
        store.encode("mGame", ClassInstanceCache.adapterFor(GameMe::class.java).toJson(game))
    }
}
