package com.toast

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.base.BaseFragment
import com.c.ui.arch.XuArchActivity

object ToastUtil {
    @JvmStatic
    fun show(context: Context, text: String) = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun show(context: Context, textRes: Int) = show(context, context.getString(textRes))

    @JvmStatic
    fun show(fragment: Fragment, text: String) = show(fragment.requireContext(), text)

    @JvmStatic
    fun showText(context: Context, text: String) = show(context, text)

    @JvmStatic
    fun showText(fragment: Fragment, text: String) = show(fragment, text)

    @JvmStatic
    fun showTextRes(context: Context, textRes: Int) = show(context, textRes)

    @JvmStatic
    fun showRes(context: Context, textRes: Int) = show(context, textRes)

    @JvmStatic
    fun showToast(context: Context, text: String) = show(context, text)

    @JvmStatic
    fun showToast(context: Context, textRes: Int) = show(context, textRes)

    @JvmStatic
    fun showToastRes(context: Context, textRes: Int) = show(context, textRes)

    @JvmStatic
    fun showMessage(context: Context, text: String) = show(context, text)

    @JvmStatic
    fun showOnView(view: View, text: String) = show(view.context, text)

    @JvmStatic
    fun showForFragment(fragment: BaseFragment, text: String) = show(fragment, text)

    @JvmStatic
    fun showForActivity(activity: XuArchActivity, text: String) = show(activity, text)
}
