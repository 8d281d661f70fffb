/*
 * Sets up the registration screen. ComponentHost links the phone, password and code inputs to the
 * submit button. The agreement text is parsed from an HTML string resource with HtmlTagHandler and
 * made tappable. Submit and send-code taps go to RegClickAction with modes 1 and 2.
 */
package com.solrenix.film.user.ui

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.torvelia.config.AppLog
import com.jalnenor.RegBinding
import com.bindhelper.ViewBindingHelper
import com.c.ui.arch.XuArchActivity
import com.form.ComponentHost
import com.clicks.setDebouncedClick as debounceClick
import com.htmltag.HtmlTagHandler
import com.htmltag.routeLinks
import com.userui.RegClickAction
import com.solrenix.film.user.R

class RegActivity : XuArchActivity(R.layout.activity_reg) {
    val binding: RegBinding by lazy {
        ViewBindingHelper.bind(this, "contentView()", RegBinding::class.java)
    }

    public override fun initViews() {
        addAdapt()
        // 顶部返回
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        ComponentHost(this).apply {
            addComponent(binding.phoneInput)
            addComponent(binding.passwordInput)
            addComponent(binding.codeInput)
            target = binding.submitButton
            strictFlag = true
            // The inputs, the target button and strictFlag are all assigned before bind() is
            // called.
            bind()
        }
        binding.agreementText.apply {
            // Without LinkMovementMethod, the link spans in the agreement text would not respond
            // to taps.
            this.movementMethod = LinkMovementMethod.getInstance()

            val rawText = AppLog.resString(this@RegActivity, R.string.user_reg_login)

            // API 24 and above use HtmlCompat in legacy mode, and older versions use the
            // deprecated Html.fromHtml; both use the same tag handler.
            val spanned = if (Build.VERSION.SDK_INT >= 24) {
                HtmlCompat.fromHtml(
                    rawText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    HtmlTagHandler()
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(
                    rawText,
                    null,
                    HtmlTagHandler()
                )
            }

            // routeLinks takes a Spannable, so the Spanned from fromHtml is cast, and its links
            // are handled before the text is set.
            routeLinks(spanned as Spannable)
            setText(spanned)
        }
        binding.agreementText.debounceClick(1_000) {
        }
        // 提交处理
        binding.submitButton.debounceClick(1_000) {
            RegClickAction(this, 1)(it)
        }
        // Here the RegClickAction instance itself is the click handler, rather than being invoked
        // from a lambda as on submit.
        binding.sendCodeButton.debounceClick(1_000, RegClickAction(this, 2))
    }
}
