@file:JvmName("TipActionHandler")

package com.tip

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.c.data.TipAction
import androidx.fragment.app.Fragment
import com.common.DialogClickHandler

/** Shows the tip the server attached to a result; its buttons follow the action's links. */
fun Context.handleTipAction(action: TipAction) {
    AlertDialog.Builder(this)
        .setMessage(action.msg)
        .setPositiveButton("确定", DialogClickHandler(action, this, 0))
        .setNegativeButton("取消", DialogClickHandler(action, this, 2))
        .show()
}

fun handle(context: Context, action: TipAction) = context.handleTipAction(action)

fun Fragment.handleFragmentTipAction(action: TipAction) = requireContext().handleTipAction(action)
