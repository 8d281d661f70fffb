/*
 * Packs fifteen numbered actions plus a default into one function object. The constructor stores
 * two untyped arguments and a case number, and invoke casts those arguments to the types that case
 * expects before running it. The actions open links through Checks.navigate, build a pager
 * adapter, an enum descriptor or a JSON-name map, forward request results to RequestBuilder
 * callbacks, and gather package, sensor or device-environment data. Any other case number builds
 * an OkHttpClient. The class keeps no state beyond its three constructor values, so a case paired
 * with arguments of the wrong types fails with a ClassCastException.
 */
package com.Melvetro

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import com.app.BaseInterceptor
import com.c.data.Announcement
import com.c.data.AppDownload
import com.c.data.LimitPolicy
import com.c.lib.separatededittext.SeparatedEditText
import com.c.ui.block.VodTabPager2View
import com.common.http.RequestBuilder
import com.dns.ClassIdMapper as DnsHolder
import com.interceptor.ConfigInterceptor
import com.interceptor.ModeInterceptor
import com.interceptor.ParamsInterceptor
import com.interceptor.ResponseInterceptor
import com.interceptor.TagInterceptor
import com.net.client.LoggingEventListener
import com.network.StepInterceptor
import com.pager.TabPagerAdapter
import com.player.PlayerHolder
import com.provider.AppProvider
import com.router.Checks
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.user.ui.AccelerateActivity
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.video.VideoHotAdapter
import com.scan.PackageScanner
import com.sensor.SensorCollector
import com.state.PlayState
import com.solvefen.UpdateDialog
import com.torvelia.config.InitTask
import com.app.AppConfigProvider
import com.app.Registry
import java.io.File
import java.net.Proxy
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.http.HttpSetup
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/** Runs one of several small actions on its two arguments, selected by [caseId]. */
class ActionRunner(
    val first: Any?,
    val second: Any?,
    val caseId: Int,
) : () -> Any? {
    /**
     * The result is the branch's last expression, such as the adapter, descriptor, name map, fold
     * Pair, JSONObject or client, and Unit for branches that end in a statement.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> run {
            val data = first as Announcement
            // An empty link makes this case do nothing; otherwise the URL is opened with an empty
            // Bundle.
            if (data.linkUrl.isNotEmpty()) {
                val u = data.linkUrl
                val b = Bundle()
                val uri = Uri.parse(u)
                Checks.navigate(second as MainActivity, uri, b, null)
            }
        }

        1 -> run {
            val pager = first as VodTabPager2View
            val host = second as Context
            // Walks the ContextWrapper chain through baseContext until it finds a
            // FragmentActivity; if there is none, the !! throws a NullPointerException.
            val activity = generateSequence(host) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().firstOrNull()!!
            TabPagerAdapter(pager.fragments, activity)
        }

        2 -> run {
            val wrapper = first as com.serialization.EnumSerializer
            @Suppress("UNCHECKED_CAST")
            val values = wrapper.values as Array<Enum<*>>
            val path = second as String
            // The descriptor is sized to the number of constants, and the loop adds each name as
            // non-optional in the order of values, so element index matches that position.
            val t: com.serialization.PluginGeneratedSerialDescriptor = com.serialization.EnumDescriptor(path, values.size)
            for (p in values) {
                t.addElement(p.name, false)
            }
            t
        }

        3 -> run {
            val ed = first as SeparatedEditText
            // The cast is to a nullable CharSequence, so a null second is passed straight to
            // setText.
            ed.setText(second as CharSequence?)
        }

        4 -> run {
            val act = second as VodDetailActivity
            val data = first as LimitPolicy
            if (data.linkUrl.isNotEmpty()) {
                // Every %vodId% in the link is replaced with the current vodId, so a link ending
                // in id=%vodId% becomes id=123 for vodId 123.
                val u = data.linkUrl.replace("%vodId%", act.playback().vodId)
                val b = Bundle()
                val uri = Uri.parse(u)
                Checks.navigate(act, uri, b, null)
            } else {
                // With no link, an empty event is posted to the playback's events instead of
                // navigating.
                act.playback().events.post(Any())
            }
        }

        5 -> run {
            val plyr = first as VodDetailActivity
            val cid = second as String
            plyr.currentCid = cid
            plyr.cidPending = false
        }

        6 -> run {
            val pm = first as PackageManager
            val detector = second as PackageScanner
            val all = pm.getInstalledPackages(PackageManager.GET_META_DATA)
            // The accumulator is the scanner's own two collections, so each package name is added
            // to hitPackages or otherPackages in place, and the returned Pair holds those same
            // collections.
            all.fold(Pair(detector.hitPackages, detector.otherPackages)) { (hits, others), pi ->
                if (PackageScanner.isTarget(pi)) hits.add(pi.packageName) else others.add(pi.packageName)
                Pair(hits, others)
            }
        }

        7 -> run {
            val list = ((first as SensorCollector).manager as SensorManager).getSensorList(Sensor.TYPE_ALL)
            for (idx in list.indices) {
                val sensor = list[idx]
                (second as JSONArray).put(
                    idx,
                    JSONObject()
                        .put("name", sensor.name)
                        .put("vendor", sensor.vendor)
                        .put("type", sensor.type),
                )
            }
        }

        8 -> run {
            val act = first as AccelerateActivity
            val url = second as String
            val b = Bundle()
            val uri = Uri.parse(url)
            // Opens the given URL from the accelerate screen with an empty Bundle.
            Checks.navigate(act, uri, b, null)
        }

        9 -> run {
            val url = (second as AppDownload).okUrl()
            val b = Bundle()
            // Navigation starts from the dialog's host activity, and the URL comes from the
            // download's okUrl.
            val raw = (first as UpdateDialog).hostActivity()
            val uri = Uri.parse(url)
            Checks.navigate(raw, uri, b, null)
        }

        10 -> run {
            val vm = first as PlayerHolder
            val holder = second as Registry
            // The current page is refreshed only when the player's state is None.
            if (vm.player.state == PlayState.None) {
                val idx = holder.binding().viewPager.currentItem
                val detail = holder.videos.getOrNull(idx) as VideoDetail?
                if (detail != null && !detail.isLike && !detail.isAd) {
                    val gr = holder.mViewPagerImpl
                    // Looks for the attached child whose holder position equals the current item;
                    // every non-null child's tag must be a VideoHotAdapter.ViewHolder, or the cast
                    // throws.
                    for (ci in 0 until gr.childCount) {
                        val rc = holder.mViewPagerImpl
                        val child = rc.getChildAt(ci)
                        if (child != null) {
                            val h = child.tag as VideoHotAdapter.ViewHolder
                            if (h.position == idx) holder.refreshItem(h, detail)
                        }
                    }
                }
            }
        }

        11 -> run {
            // Maps each alternative name from JsonNames to its element index, in insertion order.
            val result = LinkedHashMap<String, Int>()
            val origin = second as kotlinx.serialization.json.Json
            val contract = origin.configuration
            val cls = first as SerialDescriptor
            com.serialization.JsonNaming.checkNamingStrategy(origin, cls)
            repeat(cls.elementsCount) { idx ->
                val names = cls.getElementAnnotations(idx).filterIsInstance<JsonNames>().singleOrNull()
                names?.names?.forEach { name ->
                    val cand = if (cls.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name that is claimed twice, even within one element's own list, throws and
                    // names both elements; for example, "a" on elements 0 and 2 fails at element
                    // 2.
                    if (result.containsKey(name)) {
                        val desc = "The suggested name '$name' for $cand ${cls.getElementName(idx)}" +
                            " is already one of the names for $cand ${cls.getElementName(result.getValue(name))} in $cls"
                        throw com.serialization.JsonException(desc)
                    }
                    result[name] = idx
                }
            }
            // An empty result is replaced by the library's emptyMap.
            if (result.isEmpty()) emptyMap<String, Int>() else result
        }

        12 -> {
            @Suppress("UNCHECKED_CAST")
            val builder = first as RequestBuilder<Any>
            // With no onSuccess set, nothing runs. A null second throws, because it is cast to the
            // non-null Any.
            builder.onSuccess?.invoke(second as Any)
            Unit
        }

        13 -> run {
            val error = second as Exception
            (first as RequestBuilder<*>).onError?.invoke(error)
            Unit
        }

        14 -> run {
            val o = first as JSONObject
            val w = second as JSONObject
            o.put("root", w.optString("root"))
            // debug becomes "true" only for a positive value; a missing key reads as 0 through
            // optInt.
            o.put("debug", (w.optInt("debug") > 0).toString())
            val path = w.optString("filesAbsolutePath")
            val pkg = w.optString("packageName")
            // The files path is split around the package name, used as a regex, so pieces[0] is
            // the prefix; for example, /data/user/0/pkg/files gives /data/user/0/.
            val pieces = Regex(pkg).split(path, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A files path deeper than /data/user/0 or with a user id other than 0 marks a second user or clone.
            val multi = if (pieces.isNotEmpty()) {
                val head = pieces[0]
                val separator = File.separator
                // A leading separator adds an empty first segment, hence depth 4. /data/user/0/
                // splits to four parts ending in 0, giving false, while /data/user/10/ ends in 10,
                // giving true. An empty path leaves no pieces and gives false.
                val depth = if (head.startsWith(separator, false)) 4 else 3
                val parts = Regex(separator).split(head, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                parts.size > depth || "0" != parts[parts.size - 1]
            } else {
                false
            }
            o.put("multiple", if (multi) "true" else "false")
            o.put("xposed", w.optString("xposed"))
            o.put("magisk", w.optString("magisk"))
            val h = w.optString("hook")
            // hook is reduced to present or absent, and any non-empty value becomes "true".
            o.put("hook", if (h.isEmpty()) "false" else "true")
            o.put("emulator", w.optString("emulator"))
            o.put("vpn", w.optString("vpn"))
            o.put("device_info_tampered", w.optString("device_info_tampered"))
        }
        else -> run {
            // OkHttp runs application interceptors in the order they are added, before the network
            // interceptors, which run only for requests that reach the network.
            val ok = OkHttpClient.Builder()
            val listener = first as LoggingEventListener
            ok.eventListener(listener)
            val dns = DnsHolder.customDns
            // Uses the custom resolver when one is set and otherwise the system DNS.
            ok.dns(dns ?: Dns.SYSTEM)
            val ctx = second as Application
            // Cached under a game folder in the app cache dir, capped at 10 × 1024 × 1024 =
            // 10,485,760 bytes.
            ok.cache(Cache(File(ctx.cacheDir, "game"), 10L * 1024 * 1024))
            ok.interceptors().add(BaseInterceptor())
            ok.interceptors().add(TagInterceptor("game"))
            ok.interceptors().add(ModeInterceptor(2))
            HttpSetup.configure(ok)
            // Connects directly and ignores any system proxy.
            ok.proxy(Proxy.NO_PROXY)
            ok.interceptors().add(ConfigInterceptor(InitTask(24), AppConfigProvider(27), AppProvider(ctx, 4), 1))
            ok.interceptors().add(StepInterceptor(8))
            ok.networkInterceptors().add(ParamsInterceptor(arrayOf("appId", "deviceCreatedAt", "deviceId", "opId", "userId"), 2))
            ok.networkInterceptors().add(ResponseInterceptor(1))
            ok.networkInterceptors().add(StepInterceptor(9))
            ok.networkInterceptors().add(StepInterceptor(7))
            ok.networkInterceptors().add(StepInterceptor(6))
            ok.build()
        }
    }
}
