package com.solvefen

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.api.AppApi
import com.c.update.UpdateInfo
import com.network.ApiClient
import kotlinx.coroutines.launch
import java.io.File

/**
 * Asks the server for a newer version of the app. An offer goes to [onOffer] as an [UpdateSession]
 * (the update dialog, UpdateDialogHandler kind 0); outcomes worth telling go to [onResult] (kind 1).
 */
class UpdateCheckAgent(
    private val activity: AppCompatActivity,
    private val onOffer: (UpdateSession) -> Any?,
    private val onResult: (UpdateResult) -> Any?,
) {
    /** [manual] checks also report "up to date" and offer an update the user ignored before. */
    fun check(manual: Boolean) {
        activity.lifecycleScope.launch { internalCheckUpdate(this@UpdateCheckAgent, CHANNEL, null, manual) }
    }

    companion object {
        const val CHANNEL = "official"

        @JvmStatic
        suspend fun internalCheckUpdate(agent: UpdateCheckAgent, appChannel: String?, appVersion: String?, manual: Boolean): Any? {
            val activity = agent.activity
            val version = appVersion ?: activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
            val result = try {
                ApiClient.get(AppApi::class.java)
                    .getAppDownload(appChannel ?: CHANNEL, "android", activity.packageName, version).await()
            } catch (e: Exception) {
                if (manual) agent.onResult(UpdateResult("检查更新失败，请稍后再试", true))
                return Unit
            }
            val download = result.value
            if (!result.isSuccess || download == null || download.url.isEmpty()) {
                if (manual) agent.onResult(UpdateResult("已是最新版本"))
                return Unit
            }
            if (!manual && download.hash == UpdateSettings.ignoredHash) return Unit
            val info = UpdateInfo(
                url = download.url,
                hash = download.hash,
                version = download.version,
                updateContent = "发现新版本 " + download.version,
                webUrl = download.webUrl,
            )
            val task = DownloadTask(download.url, File(activity.cacheDir, "update").apply { mkdirs() }, download.hash)
            agent.onOffer(UpdateSession(info, task, DownloadStarter(activity, agent.onResult)))
            return Unit
        }
    }
}
