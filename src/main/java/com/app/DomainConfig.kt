package com.app

import com.c.data.DomainTxtItem
import com.c.data.LineItem
import com.config.AppSettings

/** Stores the TXT domains and lines of a new init config. */
object DomainConfig {
    @JvmStatic
    fun update(txtDomains: List<DomainTxtItem>, urls: List<LineItem>) {
        AppSettings.domainTxtList = AppSettings.DomainTxtList(txtDomains)
        LineStore.lineList = LineStore.LineList(urls)
    }
}
