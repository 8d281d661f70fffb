/*
 * A withdraw form checked against the cached user data. The submit button is re-evaluated on every
 * change to the amount or the code, and after each reload of the user info. onResume posts
 * LifecycleRunnable kind 21. reload fetches the user info again and stores it in UserInfo. A
 * successful withdraw opens TradeDetailActivity with the order id and amount, then finishes.
 * Vouchers load once into the voucher list.
 */
package com.solrenix.film.sb.ui

import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import com.app.api.AppApi
import com.c.ui.arch.XuArchActivity
import com.calsato.LifecycleRunnable
import com.dalrolor.ClickHandler
import com.lanberio.UserInfo
import com.network.ApiClient
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.solrenix.film.sb.R
import com.solrenix.film.sb.util.SimpleVoucherList
import com.toast.ToastUtil
import com.tradebinding.TradeBinding

/** Withdraw: an amount up to the user's withdrawable amount ("全部" fills it in) and the security code. */
class TradeActivity : XuArchActivity(R.layout.activity_trade) {
    val binding by lazy { TradeBinding(this) }
    /** 2 while the user's withdrawable amount waits to be fetched again (LifecycleRunnable kind 21 runs it on resume). */
    @JvmField var pendingState = 2

    override fun onResume() {
        super.onResume()
        // Posting to the decor view runs the task on a later pass of the main thread, not inside
        // onResume itself.
        window.decorView.post(LifecycleRunnable(this, 21))
    }

    fun reload() {
        RequestLauncher.launch(ApiClient.create(AppApi::class.java).getUserInfo(), this) {
            // On failure pendingState becomes 2, and the button is still re-evaluated against the
            // cached user.
            if (it.isSuccess) UserInfo.setUser(it.data) else pendingState = 2
            updateTradeState()
        }.onError = { pendingState = 2 }
    }

    override fun initViews() {
        titleBar("提现")
        binding.allButton.setOnClickListener { ClickHandler(this, binding, 12).invoke(it) }
        binding.amountInput.doAfterTextChanged { updateTradeState() }
        binding.codeInput.doAfterTextChanged { updateTradeState() }
        binding.submitButton.setOnClickListener { submit() }
        updateTradeState()
        RequestLauncher.launch(sbApi.getVouchers(), this) {
            if (it.isSuccess) findViewById<SimpleVoucherList>(R.id.voucherList)!!.setItems(it.data)
        }
    }

    /** Submit is enabled for an amount above 0 and within the withdrawable amount, with a code. */
    fun updateTradeState() {
        // Text that cannot be parsed, such as 12a or an empty field, counts as 0 and disables
        // submit.
        val amount = binding.amountInput.text.toString().toDoubleOrNull() ?: 0.0
        // With canTradeAmount 50.0, an amount of 50 enables submit, while 50.01 or 0 disables it;
        // a code made only of spaces also disables it.
        val enabled = amount > 0 && amount <= UserInfo.userData.canTradeAmount && binding.codeInput.text.isNotBlank()
        binding.submitButton.isEnabled = enabled
        binding.submitButton.alpha = if (enabled) 1f else 0.5f
    }

    private fun submit() {
        val amount = binding.amountInput.text.toString().trim()
        RequestLauncher.launch(sbApi.withdraw(amount, binding.codeInput.text.toString()), this) {
            val result = it.data
            if (!it.isSuccess || result == null) return@launch ToastUtil.show(this, it.msg)
            startActivity(Intent(this, TradeDetailActivity::class.java)
                .putExtra("orderId", result.orderId).putExtra("amount", result.amount.toString()))
            finish()
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
    }
}
