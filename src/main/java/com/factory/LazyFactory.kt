/*
 * Gathers two helpers that Java calls as statics. One writes a debug line under the "App" tag; the
 * other copies a withdraw order id to the clipboard and confirms it with a toast.
 */
package com.factory

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.solrenix.film.sb.ui.TradeDetailActivity
import com.toast.ToastUtil

object LazyFactory {
    /** The app's debug log. */
    @JvmStatic
    fun log(msg: String) {
        Log.d("App", msg)
    }

    /** Puts a withdraw order's id on the clipboard. */
    @JvmStatic
    fun copyOrderId(activity: TradeDetailActivity, id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "orderId"; pasting gives only the id text.
        clipboard.setPrimaryClip(ClipData.newPlainText("orderId", id))
        ToastUtil.show(activity, "订单号已复制")
    }
}
