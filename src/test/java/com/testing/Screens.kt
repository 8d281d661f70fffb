package com.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mine.MineEntry
import com.mine.MinePage
import com.router.Checks
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Opens the route as the app's screens do and sets up the screen it starts. */
fun <T : Activity> launchRoute(route: String): ActivityController<T> {
    Checks.navigate(RuntimeEnvironment.getApplication(), Uri.parse(route), Bundle(), null)
    return launchStarted()
}

/** Sets up the screen the app started last. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launchStarted(): ActivityController<T> {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}

fun <T : Activity> openRoute(route: String): T = launchRoute<T>(route).get()

fun <T : Activity> startedScreen(): T = launchStarted<T>().get()

/** Answers the screen's last permission prompt as the user would: allowed ([grant]) or refused, once ([askAgain]) or for good. */
fun Activity.answerPermissions(grant: Boolean, askAgain: Boolean = true) {
    val prompt = shadowOf(this).nextStartedActivityForResult.intent
    val asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    for (permission in asked) {
        if (grant) shadowOf(application).grantPermissions(permission)
        shadowOf(packageManager).setShouldShowRequestPermissionRationale(permission, !grant && askAgain)
    }
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    shadowOf(this).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
}

/** Gives the media player the stand-in's episodes (s1-1..6, s2-1..6); those of the [failing] lines stop with an error once played a moment. */
fun StubServer.registerEpisodeMedia(vararg failing: String) {
    for (site in listOf("s1", "s2")) for (i in 1..6) ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(baseUrl() + "media/$site-$i.mp4"),
        ShadowMediaPlayer.MediaInfo(60_000, 0).apply { if (site in failing) scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) },
    )
}

/** Posts the form to the stand-in as the user of [token] (none: anonymous); returns the answer. */
fun StubServer.postForm(path: String, form: String, token: String? = null): String {
    val post = URL(baseUrl() + path).openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    token?.let { post.setRequestProperty("token", it) }
    post.outputStream.use { it.write(form.toByteArray()) }
    return post.inputStream.bufferedReader().readText()
}

fun <T : View> T.laidOut(width: Int = 1080, height: Int = 1920): T = apply {
    measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
}

/** The list's row at [position], laid out. */
fun RecyclerView.rowAt(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

/** The shown text view of this tree that reads [text]. */
fun View.shownText(text: String): View? = allViews.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

/** The row of the 我的 tab titled [title], laid out. */
fun MainActivity.mineRow(title: String): View {
    findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
    val page = fragmentNavigator.current as MinePage
    waitFor { page.adapter.items.any { (it as? MineEntry)?.title == title } }
    return page.list.laidOut(720, 4000).children.first { it.findViewById<TextView>(R.id.tab_row_title)!!.text == title }
}
