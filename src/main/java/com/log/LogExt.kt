package com.log

import com.torvelia.config.AppLog

/** Logs this label with value. */
fun String.log(value: Any?) = AppLog.debug(this + value)
