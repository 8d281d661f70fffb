/*
 * Shows the combined size of the internal and external cache directories, clears them when the
 * cache row is tapped, and opens the group link from the group row. Views are looked up once
 * through a lazy binding. Clearing runs in a coroutine tied to the activity's lifecycle and shows
 * a toast when it is done.
 */
package com.solrenix.film.main.ui

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.Melvetro.cacheClearJob
import com.c.ui.arch.XuArchActivity
import com.dalrolor.ClickHandler
import com.lanberio.TelemetryConfig
import com.solrenix.film.main.R
import com.toast.ToastUtil
import com.util.CacheUtils
import kotlinx.coroutines.launch

/** Settings: the cache size and clearing it, and the official group link. */
class SettingActivity : XuArchActivity(R.layout.activity_setting) {
    class SettingBinding(activity: Activity) {
        @JvmField val cacheRow: View = activity.findViewById(R.id.lyt_cache)!!
        @JvmField val cacheView: TextView = activity.findViewById(R.id.txt_cache)!!
        @JvmField val groupRow: View = activity.findViewById(R.id.txt_group)!!
    }

    val binding by lazy { SettingBinding(this) }

    override fun initViews() {
        // Adds the byte sizes of both cache directories before the platform formats them, so
        // 1,500,000 bytes in total shows as roughly 1.5 MB.
        binding.cacheView.text = Formatter.formatFileSize(this, CacheUtils.sizeOf(cacheDir) + CacheUtils.sizeOf(externalCacheDir))
        binding.cacheRow.setOnClickListener {
            lifecycleScope.launch { cacheClearJob(this@SettingActivity) { ToastUtil.show(this@SettingActivity, "缓存已清除") } }
        }
        binding.groupRow.setOnClickListener { ClickHandler(TelemetryConfig.groupLink, this, 6).invoke(it) }
    }
}
