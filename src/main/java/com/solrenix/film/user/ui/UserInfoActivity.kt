/*
 * Shows the user's profile rows and keeps them current. initViews renders UserInfo.defaultUser
 * once, then re-renders on each liveUser change, observed with this activity as lifecycle owner.
 * showUserInfo skips users whose isRegIn is false, which leaves earlier values on screen.
 * Otherwise it loads the avatar with Coil and fills the account, phone, email and password rows.
 */
package com.solrenix.film.user.ui

import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.jalnenor.UserInfoBinding
import com.bindhelper.ViewBindingHelper
import com.c.data.Me
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick as debounceClick
import coil.imageLoader
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.solrenix.film.user.R
import com.lanberio.UserInfo
import com.tracking.trackView

class UserInfoActivity : XuArchActivity(R.layout.activity_userinfo) {
    val binding: UserInfoBinding by lazy {
        ViewBindingHelper.bind(this, "contentView()", UserInfoBinding::class.java)
    }

    public override fun initViews() {
        addAdapt()
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            avatarContainer.debounceClick(1_000) {
            }
            trackView(avatarRow, "user/avatar")
            trackView(nicknameRow, "user/nickname")
            trackView(passwordRow, "user/pwd")
            // 用户信息
            showUserInfo(UserInfo.defaultUser)
            // 用户观察
            UserInfo.liveUser.observe(this@UserInfoActivity) {
                (this@UserInfoActivity).showUserInfo(it)
            }
        }
    }

    fun showUserInfo(user: Me) {
        if (!user.isRegIn) return

        binding.avatarImage.run {
            val url = user.avatar.orEmpty()
            val context = this.context
            val loader = context.imageLoader
            // A null avatar becomes an empty string, and the memory cache key is the URL passed
            // through toUri(); the same logo serves as both placeholder and error image.
            val key = url.toUri().toString()
            loader.enqueue(
                ImageRequestBuilder(this.context)
                    .data(url)
                    .target(this)
                    .memoryCacheKey(key)
                    .placeholder(R.mipmap.mainm_logo)
                    .error(R.mipmap.mainm_logo)
                    .build()
            )
        }
        this.binding.apply {
            nicknameText.text = user.nickname
            // Each bindable row is selected when bound and then tracked with an empty key, or with
            // its bind route when unbound; the account row treats an empty bindAccount as unbound.
            accountRow.isSelected = user.bindAccount.isNotEmpty()
            trackView(
                accountRow,
                if (user.bindAccount.isNotEmpty()) "" else "user/account"
            )
            accountText.text = when (user.bindAccount.length) {
                0 -> "未设置"
                else -> user.bindAccount
            }
            // The phone and email rows use the isBindPhone and isBindEmail flags, not the string
            // fields.
            phoneRow.isSelected = user.isBindPhone
            trackView(
                phoneRow,
                if (user.isBindPhone) "" else "bind/phone"
            )
            phoneText.text = when (user.isBindPhone) {
                true -> UserInfo.phoneText()
                else -> "未设置"
            }
            emailRow.isSelected = user.isBindEmail
            trackView(
                emailRow,
                if (user.isBindEmail.not()) "bind/email" else ""
            )
            emailText.text = when (user.isBindEmail) {
                true -> UserInfo.emailText()
                else -> "未设置"
            }
            // Visibility checks the raw bindAccount, bindEmail and bindPhone strings; for example,
            // a user with only an email bound still sees the password row.
            passwordRow.isVisible =
                user.bindAccount.isNotEmpty() || user.bindEmail.isNotEmpty() || user.bindPhone.isNotEmpty()
        }
    }
}
