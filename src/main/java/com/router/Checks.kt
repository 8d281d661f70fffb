/*
 * Maps URIs to screens. http and https links open in an outside ACTION_VIEW intent. Any other URI
 * is reduced to a route and looked up in routes. The matching class then either runs as a
 * CallHandler or is started as an activity with the given extras plus the query parameters.
 * register changes the table at run time. open, openRoute, bindUrl and the top-level navigate all
 * lead into Checks.navigate.
 */
package com.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

// The app's URI router: in-app routes open their activity (query parameters become string
// extras) or run their CallHandler; http(s) links open outside.
object Checks {
    /**
     * Maps each route to a class name, and several routes may share a class (login and
     * user/login). Names are loaded only when a route is navigated.
     */
    private val routes = mutableMapOf(
        "check" to "com.solrenix.film.main.ui.CheckActivity",
        "setting" to "com.solrenix.film.main.ui.SettingActivity",
        "article/detail" to "com.solrenix.film.video.ui.article.ArticleDetailActivity",
        "article/comments" to "com.solrenix.film.video.ui.article.ArticleCommentsActivity",
        "thread/article" to "com.solrenix.film.video.ui.thread.ThreadArticleActivity",
        "thread/comments" to "com.solrenix.film.video.ui.thread.ThreadCommentsActivity",
        "video/comments" to "com.solrenix.film.video.ui.review.VideoCommentsActivity",
        "vod/comments" to "com.solrenix.film.video.ui.comment.VodCommentsActivity",
        "sb/trade" to "com.solrenix.film.sb.ui.TradeActivity",
        "login" to "com.solrenix.film.user.ui.LoginActivity",
        "user/login" to "com.solrenix.film.user.ui.LoginActivity",
        "user/nickname" to "com.solrenix.film.user.ui.NicknameActivity",
        "user/pwd" to "com.solrenix.film.user.ui.ModUserPwdActivity",
        "user/mod_pwd" to "com.solrenix.film.user.ui.ModPwdActivity",
        "user/pwd_phone" to "com.solrenix.film.user.ui.ModPwdPhoneActivity",
        "user/pwd_email" to "com.solrenix.film.user.ui.ModPwdEmailActivity",
        "user/reg" to "com.solrenix.film.user.ui.RegActivity",
        "user/login_code" to "com.solrenix.film.user.ui.LoginCodeActivity",
        "user/info" to "com.solrenix.film.user.ui.UserInfoActivity",
        "user/msg" to "com.solrenix.film.user.ui.MsgActivity",
        "user/redeem" to "com.solrenix.film.user.ui.RedeemCodeActivity",
        "user/tg" to "com.solrenix.film.user.ui.TgActivity",
        "user/scan" to "com.solrenix.film.user.ui.ScanLoginActivity",
        "user/account" to "com.solrenix.film.user.ui.AccountActivity",
        "user/avatar" to "com.solrenix.film.user.ui.AvatarActivity",
        "bind/phone" to "com.solrenix.film.user.ui.BindPhoneActivity",
        "bind/email" to "com.solrenix.film.user.ui.BindEmailActivity",
        "about" to "com.solrenix.film.main.ui.AboutActivity",
        "feedback" to "com.solrenix.film.main.ui.FeedbackActivity",
        "user/accelerate" to "com.solrenix.film.user.ui.AccelerateActivity",
        "mail" to "com.solrenix.film.user.ui.MailRouteCall",
        "vod/detail" to "com.solrenix.film.video.ui.detail.VodDetailActivity",
        "vod/search" to "com.solrenix.film.video.ui.discover.VodSearchActivity",
        "cinema/detail" to "com.solrenix.film.video.ui.cinema.CinemaDetailActivity",
        "vod/downloads" to "com.solrenix.film.video.ui.shelf.DownloadActivity",
        "vod/favors" to "com.solrenix.film.video.ui.shelf.FavorActivity",
        "vod/subscriptions" to "com.solrenix.film.video.ui.shelf.SubscribeActivity",
        "vod/share" to "com.solrenix.film.video.ui.detail.VodShareActivity",
        "vod/magnet_detail" to "com.solrenix.film.video.ui.bt.BtDetailActivity",
        "vod/magnets" to "com.solrenix.film.video.ui.bt.BtListActivity",
        "sb/wallet" to "com.solrenix.film.sb.ui.WalletActivity",
        "sb/income_log" to "com.solrenix.film.sb.ui.IncomeLogActivity",
        "sb/play_log" to "com.solrenix.film.sb.ui.PlayLogActivity",
        "sb/trade_log" to "com.solrenix.film.sb.ui.TradeLogActivity",
        "sb/pay_log" to "com.solrenix.film.sb.ui.PayLogActivity",
        "sb/kefu" to "com.solrenix.film.sb.ui.KeFuActivity",
        "sb/trade_way" to "com.solrenix.film.sb.ui.TradeWayActivity",
        "sb/security_phone" to "com.solrenix.film.sb.ui.SecurityPhoneActivity",
        "sb/security_setting" to "com.solrenix.film.sb.ui.SecuritySettingActivity",
        "sb/security_confirm" to "com.solrenix.film.sb.ui.SecurityConfirmActivity",
        "sb/web" to "com.solrenix.film.sb.ui.SbWebActivity",
        "user/invite" to "com.login.InviteActivity",
        "thread/videos" to "com.solrenix.film.video.ui.thread.ThreadVideoActivity",
    )

    @JvmStatic
    fun register(route: String, className: String) {
        // Overwrites any existing entry for the same route, so the last registration wins.
        routes[route] = className
    }

    @JvmStatic
    fun navigate(context: Context, uri: Uri, extras: Bundle, options: Bundle?) {
        val scheme = uri.scheme
        if (scheme == "http" || scheme == "https") {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Android requires NEW_TASK when starting an activity from a non-Activity context such
            // as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent, options)
            } catch (e: ActivityNotFoundException) {
                // If no app can open the link, it is logged and dropped, and the caller sees no
                // error.
                Log.w("Router", "no browser for $uri")
            }
            return
        }
        // A URI without a scheme is read as a bare path. With a scheme, the authority becomes the
        // first route segment.
        val path = if (scheme == null) uri.path.orEmpty() else "${uri.authority.orEmpty()}/${uri.path.orEmpty()}"
        val route = path.trim('/').replace("//", "/")
        val name = routes[route]
        // Unknown routes are logged and ignored.
        if (name == null) {
            Log.w("Router", "no route for $uri")
            return
        }
        // A class that fails to load does not stop navigation: it falls through to the activity
        // path, which starts it by name.
        val target = runCatching { Class.forName(name) }.getOrNull()
        // A CallHandler class needs an accessible no-argument constructor. Each navigation makes a
        // new instance and passes it the full URI and context.
        if (target != null && CallHandler::class.java.isAssignableFrom(target)) {
            (target.getDeclaredConstructor().newInstance() as CallHandler).call(CallRequest(uri, context))
            return
        }
        // Extras are added first, so a query parameter with the same key overwrites them.
        val intent = Intent().setClassName(context, name).putExtras(extras)
        // Android's Uri throws on query access for opaque URIs such as mailto:x, so those get the
        // extras only.
        if (!uri.isOpaque) {
            // Every value arrives as a String, so ?id=5 becomes extra id = "5". A name repeated in
            // the query keeps only its first value.
            for (name in uri.queryParameterNames) intent.putExtra(name, uri.getQueryParameter(name))
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }

    // Data binding: a click on the view opens url; no url, no click.
    @JvmStatic
    fun bindUrl(view: TextView, url: String?) = view.setOnClickListener(
        if (url.isNullOrEmpty()) null else View.OnClickListener { navigate(it.context, Uri.parse(url), Bundle(), null) }
    )

    /**
     * Alias of navigate with the same arguments, and openRoute below is the same.
     */
    @JvmStatic
    fun open(context: Context, uri: Uri, extras: Bundle, options: Bundle?) = navigate(context, uri, extras, options)

    @JvmStatic
    fun openRoute(context: Context, uri: Uri, extras: Bundle, options: Bundle?) = navigate(context, uri, extras, options)
}

fun navigate(context: Context, uri: Uri, extras: Bundle, options: Bundle?) = Checks.navigate(context, uri, extras, options)

fun String.getQueryParam(name: String): String = Uri.parse(this).getQueryParameter(name).orEmpty()
