/*
 * Finds the withdraw screen's four views once at construction; !! throws if any id is missing, so
 * it must be built after setContentView.
 */
package com.tradebinding

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.solrenix.film.sb.R

/** The withdraw screen's views. */
class TradeBinding(activity: Activity) {
    @JvmField val amountInput: EditText = activity.findViewById(R.id.amountInput)!!
    @JvmField val allButton: TextView = activity.findViewById(R.id.allButton)!!
    @JvmField val codeInput: EditText = activity.findViewById(R.id.codeInput)!!
    @JvmField val submitButton: TextView = activity.findViewById(R.id.submitButton)!!
}
