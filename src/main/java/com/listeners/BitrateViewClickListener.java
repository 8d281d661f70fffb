/*
 * Routes clicks on the bitrate control bar to playback actions, one behaviour per kind chosen at
 * construction. Most kinds read the view's host, cast it to ControllerEventHandler to reach
 * VodDetailActivity, and do nothing when no host is attached. The view's showPanels and zoomed
 * flags together choose between a popup anchored on the window's right and an in-page alternative.
 * The full-screen kind instead goes through the view's ControlWrapper.
 */
package com.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.databinding.SourcePopupBinding;
import com.cinema.ScrollRunnable;
import com.lantavel.KeyboardUtils;
import com.adapter.AdapterHelper;
import com.solrenix.film.video.R;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView;
import com.torvelia.config.AppLog;
import com.speed.SpeedSource;
import com.prinolix.playback.ControllerEventHandler;
import com.playback.SourcePopup;
import com.playback.SpeedPanel;
import com.playback.SpeedPopup;
import kotlin.text.StringsKt;
import com.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class BitrateViewClickListener implements View.OnClickListener {
    public final XuVodControlSbBitrateView view;
    /**
     * Fixed for the instance's lifetime; selects the branch in onClick, with kinds 5 and above
     * sharing the default path.
     */
    public final int kind;

    public BitrateViewClickListener(XuVodControlSbBitrateView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ControlWrapper controlWrapper = null;

        XuVodControlSbBitrateView xuVodControlSbBitrateView = this.view;
        PlayerHost playerHost;
        boolean z;
        switch (this.kind) {
            // Kind 0 plays the next episode when the playback state has one; otherwise it shows
            // the end-of-episodes toast.
            case 0: {
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    ControllerEventHandler host = (ControllerEventHandler) playerHost;
                    VodDetailActivity vodDetailActivity = host.activity;
                    if (vodDetailActivity.getPlaybackState().hasNext()) {
                        vodDetailActivity.getPlaybackState().playNext();
                    } else {
                        ToastUtil.showToastRes(vodDetailActivity, R.string.video_toast_end_episode);
                    }
                    return;
                }
                return;
            }
            case 1:
                // PlayerUtils.scanForActivity resolves the view's context to its hosting Activity.
                Activity scanForActivity = PlayerUtils.scanForActivity(xuVodControlSbBitrateView.getContext());
                ControlWrapper controlWrapper2 = xuVodControlSbBitrateView.controlWrapper;
                // The direct toggle runs only when the wrapper exists, is full screen, the
                // activity requests landscape (0) and the view is not zoomed. Every other case
                // uses toggleFullScreenByVideoSize, and a missing wrapper ends in no action.
                if (!(controlWrapper2 == null || !controlWrapper2.isFullScreen() || scanForActivity.getRequestedOrientation() != 0 || xuVodControlSbBitrateView.zoomed)) {
                    controlWrapper = xuVodControlSbBitrateView.controlWrapper;
                    if (controlWrapper != null) {
                        controlWrapper.toggleFullScreen(scanForActivity);
                        return;
                    }
                    return;
                }
                controlWrapper = xuVodControlSbBitrateView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.toggleFullScreenByVideoSize(scanForActivity);
                    return;
                }
                return;

            case 2: {
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    // Kind 2 passes true to showSource only when panels are shown and the view is
                    // zoomed.
                    z = xuVodControlSbBitrateView.showPanels && xuVodControlSbBitrateView.zoomed;
                    ControllerEventHandler host = (ControllerEventHandler) playerHost;
                    host.activity.showSource(z);
                    return;
                }
                return;
            }

            case 3: {
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    z = xuVodControlSbBitrateView.showPanels;
                    boolean z2 = xuVodControlSbBitrateView.zoomed;
                    ControllerEventHandler host = (ControllerEventHandler) playerHost;
                    VodDetailActivity vodDetailActivity = host.activity;
                    // When panels are shown and zoomed, the source popup is refilled from the
                    // current playback state and opened. Otherwise a fresh object is emitted on
                    // retrySignal.
                    if (z && z2) {
                        SourcePopup sourcePopup = (SourcePopup) vodDetailActivity.sourcePopupLazy.getValue();
                        view = vodDetailActivity.getWindow().getDecorView();
                        String siteName = vodDetailActivity.getPlaybackState().siteName;
                        String sourceTag = vodDetailActivity.getPlaybackState().sourceTag;
                        int episodeIndex = vodDetailActivity.getPlaybackState().episodeIndex;
                        List list = vodDetailActivity.getPlaybackState().getEpisodes();
                        SourcePopupBinding binding = sourcePopup.getBinding();
                        // An empty site name shows placeholder text instead of a blank label.
                        binding.siteNameText.setText(siteName.length() == 0 ? "未知" : siteName);
                        TextView sourceTagText = binding.sourceTagText;
                        sourceTagText.setText(sourceTag);
                        // The tag label is GONE (8) when the tag is empty or whitespace only.
                        sourceTagText.setVisibility(!StringsKt.isBlank(sourceTag) ? 0 : 8);
                        // Search appears only for 60 or more episodes: 59 hides it, 60 shows it.
                        // When shown, the input is cleared and the keyboard hidden so an earlier
                        // query does not carry over.
                        boolean searchable = list.size() >= 60;
                        binding.searchLayout.setVisibility(searchable ? 0 : 8);
                        if (searchable) {
                            sourcePopup.getBinding().searchInput.setText("");
                            KeyboardUtils.hideKeyboard(sourcePopup.getBinding().searchInput);
                        }
                        // The sort toggle is reset to unselected on every open.
                        binding.sortToggle.setSelected(false);
                        AdapterHelper.setItems(sourcePopup.getAdapter(), list);
                        // The popup records episodeIndex as selected, while the scroll target is
                        // one less, e.g. index 20 gives position 19.
                        sourcePopup.selectedIndex = episodeIndex;
                        int position = episodeIndex - 1;
                        // The scroll is posted so it runs after the list handles the new items. It
                        // happens only when the adapter holds more than 12 entries, so with 12 or
                        // fewer nothing scrolls.
                        if (sourcePopup.getAdapter().getItems().size() > 12) {
                            sourcePopup.getBinding().episodeList.post(new ScrollRunnable(position, 11, sourcePopup));
                        }
                        // Gravity 5 (RIGHT) with zero offsets pins the popup to the right edge of
                        // the decor view.
                        sourcePopup.showAtLocation(view, 5, 0, 0);
                        return;
                    }
                    vodDetailActivity.getPlaybackState().retrySignal.emit(new Object());
                    return;
                }
                return;
            }
            case 4: {
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    boolean z3 = xuVodControlSbBitrateView.showPanels;
                    boolean z4 = xuVodControlSbBitrateView.zoomed;
                    ControllerEventHandler host = (ControllerEventHandler) playerHost;
                    AppLog.log("onShowSpeed " + z3 + " | " + z4);
                    VodDetailActivity vodDetailActivity = host.activity;
                    // Kind 4 logs both flags. The speed popup is refilled from
                    // SpeedSource.getSpeeds on every open; when not both shown and zoomed, the
                    // speed panel is shown instead.
                    if (z3 && z4) {
                        SpeedPopup speedPopup = (SpeedPopup) vodDetailActivity.speedPopupLazy.getValue();
                        View decorView = vodDetailActivity.getWindow().getDecorView();
                        ArrayList list = SpeedSource.getSpeeds();
                        AdapterHelper.setItems(speedPopup.getAdapter(), list);
                        speedPopup.showAtLocation(decorView, 5, 0, 0);
                        return;
                    }
                    ((SpeedPanel) vodDetailActivity.speedPanelLazy.getValue()).show();
                    return;
                }
                return;
            }

            // Kind 5 and the default branch behave identically, forwarding both flags to
            // onPanelState.
            case 5:
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    z = xuVodControlSbBitrateView.showPanels;
                    ((ControllerEventHandler) playerHost).onPanelState(z, xuVodControlSbBitrateView.zoomed);
                    return;
                }
                return;
            default:
                playerHost = xuVodControlSbBitrateView.host;
                if (playerHost != null) {
                    z = xuVodControlSbBitrateView.showPanels;
                    ((ControllerEventHandler) playerHost).onPanelState(z, xuVodControlSbBitrateView.zoomed);
                    return;
                }
                return;
        }
    }
}
