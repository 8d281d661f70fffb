package com.Melvetro

import com.lanberio.UserInfo
import kotlinx.coroutines.delay

// Waits briefly, then stores the given value.
suspend fun saveIdAfterDelay(s: String) {
    // If the coroutine is cancelled during this 100 ms delay, the id is not saved.
    delay(100L)
    UserInfo.idStore.save(s)
}
