package com.app

import com.app.api.AppApi
import com.c.data.DomainTxtItem
import com.c.data.InitData
import com.c.data.LineItem
import com.common.ClassInstanceCache
import com.config.AppSettings
import com.network.ApiClient
import com.torvelia.config.BuildFlavor

/** Stores the TXT domains and lines of a new init config. */
object DomainConfig {
    @JvmStatic
    fun update(txtDomains: List<DomainTxtItem>, urls: List<LineItem>) {
        AppSettings.domainTxtList = AppSettings.DomainTxtList(txtDomains)
        LineStore.lineList = LineStore.LineList(urls)
    }

    /** Fetches the init config from the current line and stores it: JSON, resource groups, TXT domains, lines, tab flags. */
    suspend fun load() {
        val data = ApiClient.create(AppApi::class.java).init().await()
        AppPrefs.initJson = ClassInstanceCache.adapterFor(InitData::class.java).toJson(data)
        StaticGroupStore.saveGroups(data.groups)
        update(data.txtDomains, data.urls)
        BuildFlavor.save(data)
    }
}
