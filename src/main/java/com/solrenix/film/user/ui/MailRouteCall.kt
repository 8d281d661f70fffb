/*
 * Handles a routed call by opening a mail app for the address in the "mail" query parameter. It
 * tries a direct mailto intent first, falls back to a share chooser, and shows a toast when the
 * parameter is absent.
 */
package com.solrenix.film.user.ui

import android.content.Intent
import android.net.Uri
import com.lanberio.ErrorLogger
import com.torvelia.config.AppLog
import com.router.CallHandler
import com.router.CallRequest
import com.toast.ToastUtil

class MailRouteCall : CallHandler {
    override fun call(request: CallRequest) {
        val uri = request.uri
        val mail = uri.getQueryParameter("mail")
        val query = uri.query
        AppLog.log("MailRouteCall uri=[${uri}] query=[${query}]  mail=[${mail}]")
        val context = request.context
        if (mail != null) {
            try {
                val email = Intent(Intent.ACTION_SENDTO)
                email.setData(Uri.parse("mailto:$mail"))
                email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
                context.startActivity(email)
            } catch (e: Exception) {
                try {
                    val email = Intent(Intent.ACTION_SEND)
                    email.setData(Uri.parse("mailto:$mail"))
                    email.setType("text/plain")
                    email.putExtra(Intent.EXTRA_TEXT, "")
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
                    context.startActivity(Intent.createChooser(email, "Feedback"))
                } catch (e2: Exception) {
                    ErrorLogger.log("email = e2 = ", e2.message)
                }
                // The first failure is logged after the fallback attempt, whether that attempt
                // succeeded or not.
                ErrorLogger.log("email = ", e.message)
            }
        } else {
            ToastUtil.show(context, "Failed to get mailbox")
        }
    }
}
