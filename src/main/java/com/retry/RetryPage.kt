package com.retry

import androidx.fragment.app.Fragment
import com.state.StateController

/** A page whose retry shows loading and loads the first page again (ActivityClickListener 21). */
abstract class RetryPage : Fragment() {
    abstract fun getStateController(): StateController

    abstract fun loadData(refresh: Boolean)
}
