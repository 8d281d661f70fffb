package com.router

import android.content.Context
import android.net.Uri

// A route that runs code instead of opening an activity.
interface CallHandler {
    fun call(request: CallRequest)
}

class CallRequest(val uri: Uri, val context: Context)
