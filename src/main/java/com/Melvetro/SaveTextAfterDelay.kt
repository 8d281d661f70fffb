package com.Melvetro

import com.lanberio.UserInfo
import kotlinx.coroutines.delay

// Waits briefly, then stores the given value.
suspend fun saveTextAfterDelay(s: String) {
    // If the coroutine is cancelled during this 100 ms delay, nothing is saved.
    delay(100L)
    UserInfo.textStore.save(s)
}
