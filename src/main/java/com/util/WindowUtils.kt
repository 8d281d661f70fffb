/*
 * Window bar helpers. BarHelper sets icon brightness through a WindowInsetsControllerCompat made
 * anew on each access, and sets the navigation bar colour directly. StatusBarBuilder reads and
 * writes the status bar colour and the fitsSystemWindows of the content view's first child. The
 * set...Enabled methods make the window draw opaque bar backgrounds and toggle the layout flags
 * that put content behind a bar. Several methods are plain aliases.
 */
package com.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {
    class BarHelper(val window: Window) {
        /**
         * A getter, so each call builds a new controller for the window's decor view.
         */
        private val controller get() = WindowInsetsControllerCompat(window, window.decorView)

        fun setLightStatusBar(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
        }

        fun setNavigationBarColor(color: Int) {
            window.navigationBarColor = color
        }

        fun setLightNavigationBar(light: Boolean) {
            controller.isAppearanceLightNavigationBars = light
        }
    }

    class StatusBarBuilder(private val activity: Activity) {
        var color: Int
            get() = activity.window.statusBarColor
            set(value) {
                activity.window.statusBarColor = value
            }
        /**
         * With no content child yet, this reads false and a write does nothing.
         */
        var fitsSystemWindows: Boolean
            get() = contentRoot()?.fitsSystemWindows ?: false
            set(value) {
                contentRoot()?.fitsSystemWindows = value
            }

        private fun contentRoot(): View? =
            activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    }

    @JvmStatic
    fun statusBar(activity: Activity) = BarHelper(activity.window)

    /**
     * Same as statusBar: one BarHelper covers both bars.
     */
    @JvmStatic
    fun navigationBar(activity: Activity) = BarHelper(activity.window)

    // behind = true: the content is laid out under the status bar.
    @JvmStatic
    fun setStatusBarEnabled(window: Window, behind: Boolean) {
        // Translucent status is cleared and bar-background drawing is turned on, so the window
        // paints the status bar in its set colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val ui = window.decorView.systemUiVisibility
        // Other visibility bits are kept; for example, behind false clears only the two layout
        // flags.
        window.decorView.systemUiVisibility = if (behind) ui or flags else ui and flags.inv()
    }

    @JvmStatic
    fun setNavigationBarEnabled(window: Window, behind: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        val ui = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (behind) ui or flag else ui and flag.inv()
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

    @JvmStatic
    fun lifecycleHelper(activity: Activity) = statusBar(activity)

    @JvmStatic
    fun setStatusBarFlags(window: Window, behind: Boolean) = setStatusBarEnabled(window, behind)

    @JvmStatic
    fun statusBarBuilder(activity: Activity) = StatusBarBuilder(activity)
}
