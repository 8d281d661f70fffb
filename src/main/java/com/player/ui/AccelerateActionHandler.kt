/*
 * Acts as a single callback type for AccelerateActivity, where caseId chooses what runs when the
 * handler is invoked. The load-result case picks an ad type at random and hands that type's list,
 * serialized as JSON, to a matching fragment placed in the container; when it cannot, it shows the
 * empty view and starts the countdown. The fragment's load status, countdown ticks and sign-in
 * results come back through other cases, and some cases chain by creating a handler with another
 * caseId.
 */
package com.player.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tips.TipActions as ActionUtils
import com.c.data.AppAccelerate
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.clicks.throttleClick as setDebouncedClick
import com.lanberio.UserInfo
import com.torvelia.config.AppLog as Logger
import com.common.ClassInstanceCache as JsonUtils
import com.solrenix.film.video.R
import com.solrenix.film.user.ui.AccelerateActivity
import com.toast.ToastUtil as ToastUtils
import com.lanberio.ErrorLogger

class AccelerateActionHandler(val activity: AccelerateActivity, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (caseId) {
        0 -> {
                // Load result: on failure only the error state is shown and no activity field
                // changes.
                val result = v as XuSimpleResult<*>
                if (result.isSuccess) {
                    activity.loadService.showSuccess()
                    val data = result.data as AppAccelerate
                    // Countdown is stored first because both the empty path here and the status
                    // callback later start it from this field.
                    activity.countdown = data.countdown
                    if (data.hasTypeData()) {
                        val types = mutableListOf<String>()
                        if (data.hasSplash()) {
                            types.add("splash")
                        }
                        if (data.hasDhz()) {
                            types.add("dhz")
                        }
                        if (data.hasVideo()) {
                            types.add("video")
                        }
                        Logger.debug(("aType = " + types.size))
                        // One available type is picked uniformly at random; with splash and video
                        // present, each wins half the time. When hasTypeData is false adType keeps
                        // its earlier value, which is why the next check also tests hasTypeData.
                        activity.adType = types.shuffled().first()
                    }
                    if (activity.adType.isBlank() || !data.hasTypeData()) {
                        activity.binding.emptyView.visibility = View.VISIBLE
                        activity.startCountdown(activity.countdown)
                    } else {
                        val typeFragment: Fragment = when (activity.adType) {
                            "video" -> {
                                // Video and dhz fragments receive their list as a JSON string
                                // under the key sub, while the splash fragment gets the same kind
                                // of string through setItems.
                                val json = JsonUtils.adapter(List::class.java).toJson(data.video)
                                val fragment = MkVideoFragment()
                                fragment.arguments = bundleOf("sub" to json)
                                fragment
                            }

                            "dhz" -> {
                                val json = JsonUtils.adapter(List::class.java).toJson(data.dhz)
                                val fragment = AppCenterFragment()
                                fragment.arguments = bundleOf("sub" to json)
                                fragment
                            }

                            else -> {
                                val json = JsonUtils.adapter(List::class.java).toJson(data.splash)
                                val fragment = AccelerateSplashFragment()
                                fragment.setItems(json)
                                fragment
                            }
                        }
                        val beginTransaction = activity.supportFragmentManager.beginTransaction()
                        beginTransaction.replace(R.id.container, typeFragment)
                        beginTransaction.commit()
                        activity.binding.emptyView.visibility = View.GONE
                        if (activity.adType == "video" && data.hasVideo()) {
                            val binding = activity.binding
                            binding.tvTip.visibility = View.VISIBLE
                            binding.tvTip.text = "播放中..."
                        }
                    }
                } else {
                    activity.loadService.showError()
                }
                Unit
            }
        1 -> {
                // Countdown tick: v is the remaining seconds, inserted into the tip text.
                activity.binding.tvTip.text = "剩余${v}秒"
                Unit
            }
        2 -> activity.signIn()
        3 -> {
                val result = v as XuSimpleNullResult<*>
                // Sign-in result: any returned action is handled first, whether or not the call
                // succeeded.
                result.action?.let {
                    ActionUtils.handle(activity, it)
                }
                if (result.isSuccess) {
                    activity.signed = true
                    // The cached user is replaced by a copy with accelerate set to 1 before
                    // refreshSignState runs.
                    UserInfo.updateUser(UserInfo.userData.copy(accelerate = 1))
                    activity.refreshSignState()
                    // The success toast is shown only when no action was supplied.
                    if (result.action == null) {
                        ToastUtils.show(activity, "签到成功")
                    }
                }
                Unit
            }
        // Line loading is given a handler with case 5, which reloads the accelerate data.
        4 -> activity.loadLine(AccelerateActionHandler(activity, 5))
        5 -> activity.loadAccelerate(true)
        6 -> {
                // Error path: the error state is shown, then lines load again with a case 8
                // handler that also calls loadAccelerate(true).
                activity.loadService.showError()
                activity.loadLine(AccelerateActionHandler(activity, 8))
            }
        7 -> {
                // Fragment load status: false shows the empty view and counts down; true on a
                // video ad for a user without accelerate turns the tip into a sign-in button and
                // starts no countdown; every other true case counts down.
                val status = v as kotlin.Boolean
                ErrorLogger.logValue("load status ", status)
                activity.binding.emptyView.visibility = if (status == false) View.VISIBLE else View.GONE
                if (status == false) {
                    activity.startCountdown(activity.countdown)
                } else if (activity.adType == "video" && UserInfo.userData.hasAccelerate == false) {
                    val binding = activity.binding
                    binding.tvTip.isEnabled = true
                    val view = binding.tvTip
                    view.text = "点击签到"
                    // Clicks are throttled to one per 1000 ms and routed to case 9, which falls
                    // through to else and calls signIn.
                    view.setDebouncedClick(1000L, AccelerateActionHandler(activity, 9))
                } else {
                    activity.startCountdown(activity.countdown)
                }
                Unit
            }
        8 -> activity.loadAccelerate(true)
        else -> activity.signIn()
    }
}
