package com.popup

import android.app.Dialog
import android.content.Context

/** The app's message popups; each is closed by its close button (ActionDispatcher 8-17). */
open class SimplePopup(context: Context) : Dialog(context)

class InfoPopup(context: Context) : SimplePopup(context)

class MessagePopup(context: Context) : SimplePopup(context)

class HintPopup(context: Context) : SimplePopup(context)

class PromptPopup(context: Context) : SimplePopup(context)

class AlertPopup(context: Context) : SimplePopup(context)

class BannerPopup(context: Context) : SimplePopup(context)

/** The open-screen ad popup. */
class PopupOAD(context: Context) : SimplePopup(context)

/** A cover popup; clicked tells its dismiss listener whether the cover was tapped. */
class PopupCover(context: Context) : SimplePopup(context) {
    var clicked = false
}

/** The notice popup; its confirm button runs onConfirm before closing. */
class NoticePopDefaultView(context: Context, val onConfirm: () -> Unit = {}) : SimplePopup(context)
