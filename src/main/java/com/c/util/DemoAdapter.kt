/*
 * Wraps one RecyclerView item view in a holder nested inside an otherwise empty class.
 */
package com.c.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DemoAdapter {

    /**
     * Caches no child views; it only passes the view upward.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }
}
