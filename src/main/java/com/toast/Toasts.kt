/*
 * Extension shortcuts that hand a text or string-resource toast from a Context, Fragment or View
 * to ToastUtil.show with that owner's context.
 */
package com.toast

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.showToast(text: String) = ToastUtil.show(this, text)

fun Context.showToastRes(textRes: Int) = ToastUtil.show(this, textRes)

fun Fragment.showFragmentToast(textRes: Int) = ToastUtil.show(requireContext(), textRes)

fun View.showViewToast(textRes: Int) = ToastUtil.show(context, textRes)

fun View.showViewMessage(text: String) = ToastUtil.show(context, text)
