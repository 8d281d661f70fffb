/*
 * Adapts the ad-start view's callbacks to a Kotlin Function1, with one instance per kind, each
 * bound to the view it drives. The ad-end branch always hides the view. It reports the end to the
 * detail activity only when an event sink is attached. The countdown branch writes the remaining
 * value into the view's countdown label.
 */
package com.listeners;

import android.view.View;

import com.torvelia.config.AppLog;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.widget.component.XuAdStartView;
import com.prinolix.playback.ControllerEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects a View and ends the ad. Any other kind expects a Long countdown value, and any
 * other argument type fails the cast. Every branch returns Unit.
 */
public final class AdStartInvoker implements Function1<Object, Object> {
    public final XuAdStartView view;
    public final int kind;

    public AdStartInvoker(XuAdStartView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        XuAdStartView xuAdStartView = this.view;
        ControllerEventSink controllerEventSink;
        // The kind fixed at construction picks the branch, so callers must pass an argument of the
        // type that kind expects.
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                int i = XuAdStartView.AD_START_ID;
                // 8 is View.GONE; the view is hidden even when no sink is attached.
                xuAdStartView.setVisibility(8);
                controllerEventSink = xuAdStartView.eventSink;
                if (controllerEventSink != null) {
                    // The sink is treated as a ControllerEventHandler to reach its activity; any
                    // other implementation fails this cast.
                    VodDetailActivity activity = ((ControllerEventHandler) controllerEventSink).activity;
                    AppLog.log("ad end");
                    activity.onAdEnd();
                }
                return unit;
            default:
                long longValue = ((Long) obj).longValue();
                // The number is shown with a suffix appended, e.g. 5L shows as "5秒".
                xuAdStartView.countdownView.setText(longValue + "秒");
                return unit;
        }
    }
}
