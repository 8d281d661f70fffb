package com.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Work that lives as long as the app. */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob())
