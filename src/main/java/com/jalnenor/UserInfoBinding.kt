/*
 * Finds the profile page's thirteen views under root when built: the title bar, the avatar
 * container, the avatar, nickname, password, account, phone and email rows, the avatar image, and
 * the nickname, account, phone and email texts. A missing id fails construction with a
 * NullPointerException.
 */
package com.jalnenor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class UserInfoBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    /**
     * avatarContainer and avatarRow are two separate ids, and both must exist in the layout.
     */
    val avatarContainer: View = root.findViewById<View>(R.id.avatar_container)!!
    val avatarRow: View = root.findViewById<View>(R.id.avatar_row)!!
    val nicknameRow: View = root.findViewById<View>(R.id.nickname_row)!!
    val passwordRow: View = root.findViewById<View>(R.id.password_row)!!
    val avatarImage: ImageView = root.findViewById<ImageView>(R.id.avatar_image)!!
    val nicknameText: TextView = root.findViewById<TextView>(R.id.nickname_text)!!
    val accountRow: View = root.findViewById<View>(R.id.account_row)!!
    val accountText: TextView = root.findViewById<TextView>(R.id.account_text)!!
    val phoneRow: View = root.findViewById<View>(R.id.phone_row)!!
    val phoneText: TextView = root.findViewById<TextView>(R.id.phone_text)!!
    val emailRow: View = root.findViewById<View>(R.id.email_row)!!
    val emailText: TextView = root.findViewById<TextView>(R.id.email_text)!!

    override fun getRoot() = root

    companion object {
        /**
         * bind only wraps the view; it does not inflate it.
         */
        @JvmStatic
        fun bind(view: View) = UserInfoBinding(view)
    }
}
