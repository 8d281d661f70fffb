package com.Melvetro

import com.app.api.AppApi
import com.network.ApiClient
import com.torvelia.config.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The game menu's start-up work: fetches the game tip. */
class ScopeAction(private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tip = runCatching { ApiClient.get(AppApi::class.java).getGameTip().await() }.getOrNull()
        AppLog.d("game tip ${tip?.data?.tip}")
    }
}
