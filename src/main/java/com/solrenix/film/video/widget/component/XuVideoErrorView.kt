package com.solrenix.film.video.widget.component

import android.content.Context
import xyz.doikki.videocontroller.component.ErrorView

/** The ad video's error view: DKPlayer's, with its retry button. */
class XuVideoErrorView(context: Context) : ErrorView(context)
