/*
 * Adapts two clicks on the bitrate control view to Kotlin Function1 callbacks. Both branches read
 * the view's host and cast it to ControllerEventHandler to reach VodDetailActivity. One branch
 * flips barrage visibility, animating the overlay and telling the activity. The other asks the
 * activity to retry playback, but only once the player has made progress.
 */
package com.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.solrenix.film.video.R;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView;
import com.calsato.LifecycleRunnable;
import com.prinolix.playback.ControllerEventHandler;
import com.toast.ToastUtil;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Kind 0 toggles the barrage overlay. Any other kind retries playback. Both expect a View argument
 * and return Unit.
 */
public final class BarrageToggleInvoker implements Function1<Object, Object> {
    public final XuVodControlSbBitrateView view;
    public final int kind;

    public BarrageToggleInvoker(XuVodControlSbBitrateView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        XuVodControlSbBitrateView xuVodControlSbBitrateView = this.view;
        int i = this.kind;
        View view = (View) obj;
        switch (i) {
            case 0:
                // The new state is the inverse of the toggle's current selection, and it is
                // written to the clicked view rather than to barrageToggle directly.
                boolean isSelected = xuVodControlSbBitrateView.barrageToggle.isSelected();
                boolean z = !isSelected;
                view.setSelected(z);
                View view2 = xuVodControlSbBitrateView.barrageView;
                // A selected toggle means the overlay was showing, so it runs the hide animation.
                // The view stays visible meanwhile, and a LifecycleRunnable with kind 5 is posted
                // 300 ms later.
                if (isSelected) {
                    view2.startAnimation(AnimationUtils.loadAnimation(xuVodControlSbBitrateView.getContext(), R.anim.barrage_hide));
                    view2.postDelayed(new LifecycleRunnable(xuVodControlSbBitrateView, 5), 300);
                } else {
                    // The overlay is made visible (0) before the show animation starts, so the
                    // animation has something to draw.
                    view2.setVisibility(0);
                    view2.startAnimation(AnimationUtils.loadAnimation(xuVodControlSbBitrateView.getContext(), R.anim.barrage_show));
                }
                // The activity is told the new state even though the animation already ran;
                // without a host, only the local UI changes.
                PlayerHost playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    VodDetailActivity vodDetailActivity = ((ControllerEventHandler) playerHost).activity;
                    vodDetailActivity.setBarrageVisible(z, false);
                }
                return unit;
            default:
                PlayerHost host = xuVodControlSbBitrateView.host;
                if (host != null) {
                    VodDetailActivity activity = ((ControllerEventHandler) host).activity;
                    BaseVideoView baseVideoView = activity.player;
                    // Retry needs an existing player that has reached 500 ms or more. At position
                    // 200, or with no player, a toast asks the user to wait instead.
                    if (baseVideoView != null && baseVideoView.getCurrentPosition() >= 500) {
                        activity.retryPlay();
                    } else {
                        ToastUtil.showToast(activity, "请等待视频播放");
                    }
                }
                return unit;
        }
    }
}
