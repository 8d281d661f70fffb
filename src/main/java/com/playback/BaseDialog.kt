/*
 * A dialog base class that keeps the hosting activity it was created with.
 */
package com.playback

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

open class BaseDialog(val activity: FragmentActivity) : Dialog(activity)
