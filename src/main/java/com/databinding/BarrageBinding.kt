package com.databinding

import android.view.View

/** The detail screen's danmaku switch (selected = on) and the danmaku layer it shows and hides. */
class BarrageBinding(@JvmField val barrageToggle: View, @JvmField val barrageView: View)
