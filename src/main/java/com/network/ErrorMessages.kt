package com.network

import retrofit2.HttpException
import java.io.IOException

/** The text shown for a failed request. */
object ErrorMessages {
    @JvmStatic
    fun messageOf(error: Throwable): String? = when (error) {
        is HttpException -> "服务器繁忙(${error.code()})"
        is IOException -> "网络异常，请检查网络或切换线路"
        else -> error.message
    }
}
