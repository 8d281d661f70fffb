/*
 * Converts dp to pixels using the display density, so 8dp at density 2 gives 16f.
 */
package com.dimen

import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {
    @JvmStatic
    fun dpToPx(res: Resources, dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics)
}
