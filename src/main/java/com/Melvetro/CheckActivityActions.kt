/*
 * Each instance is bound to one actionId and casts arg to the type that id expects. Id 0 writes a
 * fetched InitData into prefs and several stores, then notifies the activity. Id 1 logs a
 * Throwable and shows a toast. Every other id opens a dialog, refilling its adapter from LineStore
 * or StaticGroupStore first where needed.
 */
package com.Melvetro

import android.util.Log
import com.adapter.setItems
import com.torvelia.config.AppLog
import com.app.AppPrefs
import com.app.ConfigMap
import com.app.DomainConfig
import com.app.LineStore
import com.app.StaticGroupStore as StaticGroupCache
import com.app.StaticGroupStore
import com.c.data.InitData
import com.common.ClassInstanceCache as JsonHelper
import com.solrenix.film.main.ui.CheckActivity
import com.lanberio.UserStore
import com.toast.ToastUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Callbacks of CheckActivity: the remote config result and the button clicks, chosen by actionId.
class CheckActivityActions(
    @JvmField val activity: CheckActivity,
    @JvmField val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (actionId) {
            0 -> {
                // Any arg that is not an InitData throws ClassCastException here.
                val data = arg as InitData
                AppPrefs.initJson = JsonHelper.adapterFor(InitData::class.java).toJson(data)
                AppLog.d("test ======== update")
                ConfigMap.paths.put("inviteUrl", "user/invite")
                StaticGroupStore.saveGroups(data.groups)
                UserStore.save(data)
                DomainConfig.update(data.txtDomains, data.urls)
                com.torvelia.config.BuildFlavor.save(data)
                // Runs only after every store above has been written, so the activity reads the
                // updated config.
                activity.onConfigReady()
            }

            1 -> {
                // This id expects the failure cause and throws if given anything else.
                val e = arg as Throwable
                AppLog.d("ttt fail")
                Log.e("TTTT", "", e)
                ToastUtil.show(activity, "\u8fdc\u7a0b\u914d\u7f6e\u62c9\u53d6\u5931\u8d25")
            }

            2 -> {
                activity.dohDialog.show()
            }

            3 -> {
                activity.txtDialog.show()
            }

            4 -> {
                activity.txtDialog.showRemoteTxt()
            }

            5 -> {
                val value = activity.lineDialog
                // Lines are loaded first when none are known yet
                if (LineStore.lineList.list.isEmpty()) {
                    // Loading runs in the owner's lifecycle scope, so it stops if the owner is
                    // destroyed, and this branch does not open the dialog itself.
                    value.owner.lifecycleScope.launch { value.loadLines() }
                } else {
                    value.open()
                }
            }

            6 -> {
                val value = activity.staticGroupDialog
                val data = StaticGroupCache.load().list
                // Only the group whose id equals selectedGroupId is marked selected; with ids a
                // and b and b chosen, the flags are false and true.
                setItems(value.adapter, data.map { it.copy(isSelected = it.id == activity.selectedGroupId) })
                value.show()
            }

            else -> {
                val value = activity.searchDialog
                val groupId = activity.selectedGroupId
                // An empty groupId means no group is chosen, which leads to the toast at the end.
                if (groupId.length != 0) {
                    val group = StaticGroupCache.load().list.firstOrNull { it.id == groupId }
                    // This is null when the group is missing or has no url list, and each line is
                    // tagged with the group's id.
                    val list = group?.url?.map { it.copy(groupId = groupId) }
                    if (list != null && !list.isEmpty()) {
                        val domain = StaticGroupStore.domainOf(groupId) ?: ""
                        setItems(
                            value.adapter,
                            list.map { it.copy(isSelected = it.domain == domain, isChecked = false) }
                        )
                        value.show()
                    } else {
                        ToastUtil.show(value.context, "\u7ebf\u8def\u4e3a\u7a7a")
                    }
                } else {
                    ToastUtil.show(value.context, "\u8bf7\u5148\u9009\u62e9\u8d44\u6e90\u7ec4")
                }
            }
        }
    }
}
