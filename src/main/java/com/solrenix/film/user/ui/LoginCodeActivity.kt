/*
 * Sets up the code-entry login screen: a CodeWatcher listens to the code input, and an ad is
 * loaded into the login ad box when the layout has one.
 */
package com.solrenix.film.user.ui

import com.jalnenor.viewBinding
import com.c.marketing.ui.MarketingBoxView
import com.c.ui.arch.XuArchActivity
import com.codeinput.CodeWatcher
import com.databinding.LoginCodeBinding
import com.solrenix.film.user.R

class LoginCodeActivity : XuArchActivity(R.layout.activity_login_code) {
    private val binding by viewBinding<LoginCodeBinding>()

    override fun onInitView() {
        initWindow()

        binding.codeInput.setTextChangedListener(CodeWatcher(this, 22))
        // findViewById returns null when the layout has no da_login view, and the safe call then
        // skips loading the ad.
        findViewById<MarketingBoxView>(R.id.da_login)?.loadAd("loginCodeAd1")
    }
}
