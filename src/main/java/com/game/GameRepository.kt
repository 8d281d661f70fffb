package com.game

import com.common.ClassInstanceCache
import com.solrenix.film.sb.data.GameMe
import com.tencent.mmkv.MMKV

/** The game account, kept in the "game" store under "mGame". */
object GameRepository {
    @JvmStatic
    fun saveGame(game: GameMe) {
        MMKV.mmkvWithID("game").encode("mGame", ClassInstanceCache.adapterFor(GameMe::class.java).toJson(game))
    }
}
