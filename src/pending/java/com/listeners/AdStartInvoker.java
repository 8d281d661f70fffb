package com.listeners;

import android.view.View;

import com.lsH.G16;
import com.viewbinding.ViewBindingFinder;
import com.p4v.yKc;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.widget.component.XuAdStartView;
import com.prinolix.playback.ControllerEventHandler;

/**
 * Kind 0 expects a View and ends the ad. Any other kind expects a Long countdown value, and any
 * other argument type fails the cast. Every branch returns yKc.zf3.
 */
public final class AdStartInvoker implements G16 {
    public final XuAdStartView view;
    public final int kind;

    public AdStartInvoker(XuAdStartView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        yKc unit = yKc.zf3;
        XuAdStartView xuAdStartView = this.view;
        ControllerEventSink controllerEventSink;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                int i = XuAdStartView.AD_START_ID;
                // The ad view is hidden before the activity is told, so it is gone even when no
                // eventSink is set.
                xuAdStartView.setVisibility(8);
                controllerEventSink = xuAdStartView.eventSink;
                if (controllerEventSink != null) {
                    VodDetailActivity activity = ((ControllerEventHandler) controllerEventSink).activity;
                    ViewBindingFinder.log("ad end");
                    int tagRes = VodDetailActivity.ACTIVITY_ID;
                    activity.onAdEnd();
                }
                return unit;
            default:
                long longValue = ((Long) obj).longValue();
                // Shows the raw Long value followed by the seconds suffix. For example, 5 shows as
                // 5秒.
                xuAdStartView.countdownView.setText(longValue + "秒");
                return unit;
        }
    }
}
