package com.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanberio.UserInfo
import com.prinolix.playback.ClickHandler

/**
 * The invite card: a guest's tap goes to the login page; a logged-in user sees the invite code
 * (the user id), which a tap on it copies.
 */
class LoginGate : Fragment() {
    lateinit var card: FrameLayout
    lateinit var codeView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        codeView = TextView(context).apply { text = "登录后查看邀请码" }
        card = FrameLayout(context).apply { addView(codeView) }
        card.setOnClickListener { ClickHandler(card, this, 8).invoke(it) }
        return LinearLayout(context).apply { addView(card) }
    }

    override fun onResume() {
        super.onResume()
        if (UserInfo.isLoggedIn()) onLoggedIn()
    }

    fun onLoggedIn() {
        val code = UserInfo.getUser().id
        codeView.text = "邀请码：$code (点击复制)"
        card.setOnClickListener { ClickHandler(this, code, 9).invoke(it) }
    }
}
