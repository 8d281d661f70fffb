/*
 * Builds the redeem-code screen: a toolbar back button, a tracked view and hint text from
 * TelemetryConfig with local fallbacks, and a submit button that is enabled only while the code
 * field holds text and passes debounced taps to RedeemClickAction.
 */
package com.solrenix.film.user.ui

import androidx.core.widget.addTextChangedListener
import com.jalnenor.RedeemCodeBinding
import com.bindhelper.ViewBindingHelper
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick as debounceClick
import com.solrenix.film.user.R
import com.lanberio.TelemetryConfig
import com.tracking.trackView
import com.userui.RedeemClickAction

class RedeemCodeActivity : XuArchActivity(R.layout.activity_redeem_code) {
    val binding: RedeemCodeBinding by lazy {
        ViewBindingHelper.bind(this, "contentView()", RedeemCodeBinding::class.java)
    }

    public override fun initViews() {
        addAdapt()
        // 顶部返回
        binding.toolbar.setNavigationOnClickListener {
            this@RedeemCodeActivity.onBackPressed()
        }
        binding.apply {
            trackView(trackedView, TelemetryConfig.pageKey().ifEmpty { "about" })
            tipText.text = TelemetryConfig.redeemHint
                .ifEmpty { "输入兑换码获取高清加速特权" }

        }
        // 编辑监听
        binding.codeInput.addTextChangedListener {
            // Null and empty input both leave the button disabled: length 0 gives true == false,
            // null gives null == false, and only non-empty text gives true.
            binding.submitButton.isEnabled = it?.length?.equals(0) == false
        }
        // 防抖点击
        binding.submitButton.debounceClick(1_000) {
            RedeemClickAction(this)(it)
        }
    }
}
