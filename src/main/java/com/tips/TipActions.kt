package com.tips

import android.content.Context
import com.c.data.TipAction
import com.tip.handleTipAction

/** Java callers' name for [handleTipAction]: shows the tip the server attached to a result. */
object TipActions {
    @JvmStatic
    fun handle(context: Context, action: TipAction) = context.handleTipAction(action)
}
