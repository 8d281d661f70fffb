package com.player.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the accelerate screen and its ad page: whether the ad loaded, and the screen's events to the page. */
class VideoViewModel : ViewModel() {
    val loaded = MutableLiveData<Boolean>()
    val events = MutableLiveData<Any>()

    /** The ad page has nothing to show: the screen falls back to its plain countdown. */
    fun refresh() {
        loaded.value = false
    }
}
