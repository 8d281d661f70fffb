package com.solrenix.film.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.clicks.setDebouncedClick
import com.solrenix.film.user.R
import com.toast.ToastUtil
import com.tracking.track
import com.userui.accountApi
import com.userui.call
import com.userui.input
import com.userui.sendCode
import com.userui.signIn

// A login page: position 0 signs in with account and password, 1 and 2 send a phone or email code
// and take it on LoginCodeActivity.
class LoginFragment : Fragment(R.layout.fragment_login) {
    private val codeLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val position = requireArguments().getInt("position")
        val account = view.findViewById<EditText>(R.id.input_account)!!
        val pwd = view.findViewById<EditText>(R.id.input_pwd)!!
        val login = view.findViewById<View>(R.id.btn_login)!!
        val code = view.findViewById<TextView>(R.id.btn_code)!!
        account.hint = arrayOf("请输入账号/手机号/邮箱", "请输入手机号", "请输入邮箱")[position]
        pwd.isVisible = position == 0
        login.isVisible = position == 0
        code.isVisible = position > 0
        view.findViewById<View>(R.id.txt_reg)!!.track("user/reg")
        login.setDebouncedClick(1000) {
            when {
                account.input().isEmpty() -> ToastUtil.show(this, "请输入账号")
                pwd.text.isEmpty() -> ToastUtil.show(this, "请输入密码")
                else -> requireActivity().let { host ->
                    host.call(accountApi().login(account.input(), pwd.text.toString())) { host.signIn(it) }
                }
            }
        }
        val type = if (position == 1) "phone" else "email"
        code.setDebouncedClick(1000) {
            requireActivity().sendCode(type, account, code)
            if (account.input().isNotEmpty()) {
                codeLogin.launch(
                    Intent(requireContext(), LoginCodeActivity::class.java).putExtra("type", type).putExtra("target", account.input())
                )
            }
        }
    }

    companion object {
        fun newInstance(position: Int) = LoginFragment().apply { arguments = bundleOf("position" to position) }
    }
}
