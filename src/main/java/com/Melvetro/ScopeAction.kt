package com.Melvetro

import com.app.api.AppApi
import com.app.AppConfigProvider
import com.torvelia.config.AppLog
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import kotlin.coroutines.Continuation

/** The game menu's start-up work: fetches the game tip. */
class ScopeAction(private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The game Retrofit: AppConfigProvider's default index, on the "gameHttp" client.
        val tip = runCatching { (AppConfigProvider(-1).invoke() as Retrofit).create(AppApi::class.java).getGameTip().await() }.getOrNull()
        AppLog.d("game tip ${tip?.data?.tip}")
    }
}
