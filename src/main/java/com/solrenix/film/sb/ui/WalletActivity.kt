/*
 * Reloads its data on every resume and on pull-to-refresh. getWallet updates SecurityState and the
 * withdrawable amount text, and getGames fills the game list separately. A withdraw first needs an
 * amount. Then, if a security code is set, the code dialog opens and its code reaches withdraw; if
 * not, a tip dialog opens instead. Withdraw ways are gated on the same flag. The dialogs and the
 * state controller come lazily from WalletActionSupplier kinds 0 to 3, and the other entries open
 * routes through track.
 */
package com.solrenix.film.sb.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.StateLayout
import com.dialog.PlayLogDialog
import com.dialog.TradeWayDialog
import com.dialogs.PicAuthDialog
import com.dialogs.SecurityTipDialog
import com.ixleza.WalletActionSupplier
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.security.SecurityState
import com.solrenix.film.sb.R
import com.solrenix.film.sb.util.SimpleGameList
import com.state.StateController
import com.toast.ToastUtil
import com.tracking.track

/** The wallet: balance, withdraw (behind the security code), withdraw ways, the code setting, the play log and the wallet's screens. */
class WalletActivity : XuArchActivity(R.layout.activity_wallet) {
    class WalletBinding(activity: Activity) {
        @JvmField val stateLayout: StateLayout = activity.findViewById(R.id.stateLayout)!!
        @JvmField val refreshLayout: SmartRefreshLayout = activity.findViewById(R.id.refreshLayout)!!
        @JvmField val balanceText: TextView = activity.findViewById(R.id.balanceText)!!
        @JvmField val amountInput: EditText = activity.findViewById(R.id.amountInput)!!
    }

    /** Runs the withdraw once the security code is entered. */
    class PicAuthCallback(private val activity: WalletActivity) : (String) -> Unit {
        /**
         * Passes the entered code to withdraw, which reads the amount from the input again at that
         * moment.
         */
        override fun invoke(code: String) = activity.withdraw(code)
    }

    val binding by lazy { WalletBinding(this) }
    /**
     * Built on first use and cast to the expected type; if the supplier returned another type, the
     * cast would throw ClassCastException.
     */
    private val withdrawTipDialog by lazy { WalletActionSupplier(this, 0).invoke() as SecurityTipDialog }
    private val operateTipDialog by lazy { WalletActionSupplier(this, 1).invoke() as SecurityTipDialog }
    private val picAuthDialog by lazy { WalletActionSupplier(this, 2).invoke() as PicAuthDialog }
    private val stateController by lazy { WalletActionSupplier(this, 3).invoke() as StateController }

    override fun initViews() {
        titleBar("我的钱包")
        binding.refreshLayout.setOnRefreshListener { loadData() }
        findViewById<View>(R.id.withdrawButton)!!.setOnClickListener {
            when {
                binding.amountInput.text.isBlank() -> ToastUtil.show(this, "请输入提现金额")
                // The flag is the value loadData last stored from getWallet, or the one set by
                // SecuritySettingActivity.
                SecurityState.hasSecurityCode() -> picAuthDialog.open("")
                else -> withdrawTipDialog.show()
            }
        }
        findViewById<View>(R.id.tradeWayButton)!!.setOnClickListener {
            if (SecurityState.hasSecurityCode()) TradeWayDialog(this).show() else operateTipDialog.show()
        }
        findViewById<View>(R.id.playLogButton)!!.setOnClickListener { PlayLogDialog(this).show() }
        findViewById<View>(R.id.securityButton)!!.setOnClickListener { WalletActionSupplier(this, 4).invoke() }
        findViewById<View>(R.id.tradeButton)!!.track("sb/trade")
        findViewById<View>(R.id.incomeLogButton)!!.track("sb/income_log")
        findViewById<View>(R.id.tradeLogButton)!!.track("sb/trade_log")
        findViewById<View>(R.id.payLogButton)!!.track("sb/pay_log")
        findViewById<View>(R.id.kefuButton)!!.track("sb/kefu")
        // Loading stays on screen until the first getWallet reply, which onResume starts.
        stateController.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up a security code set on another screen and an amount
        // changed by a withdraw.
        loadData()
    }

    fun loadData() {
        RequestLauncher.launch(sbApi.getWallet(), this) {
            // The refresh indicator is stopped on every outcome: success, a failed result, or
            // onError.
            binding.refreshLayout.finishRefresh()
            if (!it.isSuccess) return@launch stateController.showError()
            // Stored globally, so the withdraw and withdraw-way buttons use the latest value from
            // the server.
            SecurityState.setHasSecurityCode(it.data.hasSecurityCode)
            // A canTradeAmount of 12.5 shows as 12.50, always with two decimals; balance itself is
            // not shown.
            binding.balanceText.text = "可提现 %.2f 元".format(it.data.canTradeAmount)
            stateController.showContent()
        }.onError = {
            binding.refreshLayout.finishRefresh()
            stateController.showError()
        }
        // This request runs alongside the wallet request; if it fails, the game list stays as it
        // was and the state view is not affected.
        RequestLauncher.launch(sbApi.getGames(), this) {
            if (it.isSuccess) findViewById<SimpleGameList>(R.id.gameList)!!.setItems(it.data)
        }
    }

    fun withdraw(code: String) {
        val amount = binding.amountInput.text.toString().trim()
        RequestLauncher.launch(sbApi.withdraw(amount, code), this) {
            val result = it.data
            // A success flag with no data counts as a failure and shows the server's message.
            if (!it.isSuccess || result == null) return@launch ToastUtil.show(this, it.msg)
            ToastUtil.show(this, "提现申请已提交")
            binding.amountInput.setText("")
            startActivity(Intent(this, TradeResultActivity::class.java)
                .putExtra("orderId", result.orderId).putExtra("amount", result.amount.toString()))
            WalletActionSupplier(this, 6).invoke()
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
    }
}
