/*
 * Holds the app-center list as LiveData that survives configuration changes.
 */
package com.applist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c.data.AppCenter

/** The app-center list. */
class AppListModel : ViewModel() {
    val apps = MutableLiveData<List<AppCenter>>()
}
