package com.tips

import android.content.Context
import com.c.data.TipAction
import com.tip.handleTipAction

/** The first commit's other name for [handleTipAction]: shows the tip the server attached to a result. */
object TipActions {
    @JvmStatic
    fun handle(context: Context, action: TipAction) = context.handleTipAction(action)
}
