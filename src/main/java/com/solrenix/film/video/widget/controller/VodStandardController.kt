package com.solrenix.film.video.widget.controller

import android.content.Context
import xyz.doikki.videocontroller.StandardVideoController

/** The VOD players' controller: DKPlayer's standard gestures and control bar. */
class VodStandardController(context: Context) : StandardVideoController(context)
