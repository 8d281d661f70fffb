package com.solrenix.film.user.ui

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.Melvetro.ObserverWrapper
import com.app.api.AppApi
import com.c.ui.arch.XuArchActivity
import com.jalnenor.AccelerateBinding
import com.lanberio.UserInfo
import com.network.ApiClient
import com.player.ui.AccelerateActionHandler
import com.player.ui.VideoViewModel
import com.solrenix.film.user.R
import com.toast.ToastUtil
import com.util.LineChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The accelerate (sign-in) screen: after the line check it loads the accelerate info, shows one
 * ad page meanwhile, counts down and signs the user in (user/accelerate). AccelerateActionHandler
 * holds its steps.
 */
class AccelerateActivity : XuArchActivity(R.layout.activity_accelerate) {
    val binding: AccelerateBinding by lazy { AccelerateBinding.bind(findViewById<View>(android.R.id.content)!!) }
    val loadService: LoadService by lazy { LoadService(binding) }
    val viewModel: VideoViewModel by viewModels()
    var countdown = 0
    var adType = ""
    var signed = false
    var signedIn: Boolean
        get() = signed
        set(value) {
            signed = value
        }
    private val api: AppApi by lazy { ApiClient.get(AppApi::class.java) }
    private var timer: Job? = null
    private var lineRetried = false

    override fun initView() {
        signed = UserInfo.userData.hasAccelerate
        viewModel.loaded.observe(this, ObserverWrapper(AccelerateActionHandler(this, 7)))
        binding.errorView.setOnClickListener { loadAccelerate(true) }
        AccelerateActionHandler(this, 4).invoke(null)
    }

    /** Checks the server line off the main thread, then hands over to callback. */
    fun loadLine(callback: (Any?) -> Any?) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { runCatching { LineChecker.check(false) } }
            callback(null)
        }
    }

    /** Loads v2/app/accelerate.capi; a failed call checks the line once and retries, then shows the error page. */
    fun loadAccelerate(showLoading: Boolean) {
        if (showLoading) loadService.showLoading()
        lifecycleScope.launch {
            runCatching { api.getAccelerateInfo().await() }
                .onSuccess { AccelerateActionHandler(this@AccelerateActivity, 0).invoke(it) }
                .onFailure {
                    if (lineRetried) {
                        loadService.showError()
                    } else {
                        lineRetried = true
                        AccelerateActionHandler(this@AccelerateActivity, 6).invoke(null)
                    }
                }
        }
    }

    /** Shows the seconds left each second, then signs in. */
    fun startCountdown(seconds: Int) {
        timer?.cancel()
        timer = lifecycleScope.launch {
            for (left in seconds downTo 1) {
                AccelerateActionHandler(this@AccelerateActivity, 1).invoke(left)
                delay(1000)
            }
            AccelerateActionHandler(this@AccelerateActivity, 2).invoke(null)
        }
    }

    fun signIn() {
        lifecycleScope.launch {
            runCatching { api.enableAccelerate().await() }
                .onSuccess { AccelerateActionHandler(this@AccelerateActivity, 3).invoke(it) }
                .onFailure { showToast("签到失败,请稍后再试") }
        }
    }

    /** After a sign-in: the tip says so and the ad page lets go of its player. */
    fun refreshSignState() {
        binding.tvTip.isEnabled = !signed
        if (signed) binding.tvTip.text = "已签到"
        viewModel.events.value = signed
    }

    fun showToast(text: String) = ToastUtil.show(this, text)

    fun showToastRes(textRes: Int) = ToastUtil.show(this, textRes)

    /** The page's load state: the content, or the error page (tap to retry). */
    class LoadService(private val binding: AccelerateBinding) {
        fun showLoading() {
            binding.errorView.visibility = View.GONE
        }

        fun showSuccess() {
            binding.errorView.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }

        fun showError() {
            binding.errorView.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        }
    }
}
