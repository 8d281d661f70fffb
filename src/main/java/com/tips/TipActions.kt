package com.tips

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.c.data.TipAction
import com.router.Checks

/** Shows the tip the server attached to a result; its buttons open okUrl / cancelUrl. */
object TipActions {
    @JvmStatic
    fun handle(context: Context, action: TipAction) {
        AlertDialog.Builder(context)
            .setMessage(action.msg)
            .setPositiveButton("确定") { _, _ ->
                if (action.okUrl.isNotEmpty()) Checks.navigate(context, Uri.parse(action.okUrl), Bundle(), null)
                if (action.isClosePage) (context as? Activity)?.finish()
            }
            .setNegativeButton("取消") { _, _ ->
                if (action.cancelUrl.isNotEmpty()) Checks.navigate(context, Uri.parse(action.cancelUrl), Bundle(), null)
            }
            .show()
    }
}
