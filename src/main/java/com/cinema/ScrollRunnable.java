/*
 * Deferred UI action that applies a stored integer position to a target object, with the action
 * chosen by kind. Most kinds scroll a list in a dialog, popup or sheet to that position. Others
 * select a tab or episode, set a page, move a playback index, report an audio focus change, settle
 * a side sheet, or send a player event carrying the value.
 */
package com.cinema;

import android.view.View;

import com.analytics.EventCollector;
import com.analytics.EventStamp;
import com.analytics.EventTask;
import com.audio.FocusRequest;
import com.c.ui.block.VodTabPager2View;
import com.checks.NullChecks;
import com.databinding.DialogCinemaSourceBinding;
import com.databinding.EpisodeGridBinding;
import com.databinding.EpisodeListBinding;
import com.databinding.ListPanelBinding;
import com.databinding.OptionListBinding;
import com.databinding.PopCinemaSourceBinding;
import com.engine.PlaybackEngine;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.mediaplayer.PlayerCore;
import com.pager.PageController;
import com.playback.EpisodeGridSheet;
import com.playback.EpisodeListDialog;
import com.playback.EpisodeSheet;
import com.playback.ListSheet;
import com.playback.OptionSheet;
import com.playback.QualitySheet;
import com.playback.SourcePopup;
import com.playerstate.PlayerHost;
import com.solrenix.film.video.ui.thread.ThreadVideoActivity;
import com.solrenix.film.video.ui.video.VideoDetailActivity;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The position comes first and the kind second, the reverse of the field order.
     */
    public ScrollRunnable(int i10, int i11, Object obj) {
        this.kind = i11;
        this.target = obj;
        this.position = i10;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PopCinemaSourceBinding) ((CinemaSourcePopup) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 1:
                ((DialogCinemaSourceBinding) ((CinemaSourceDialog) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 2:
                VodTabPager2View vodTabPager2View = (VodTabPager2View) this.target;
                TabLayout tabLayout = vodTabPager2View.tabLayout;
                if (tabLayout == null) {
                    // An uninitialized tabLayout throws instead of being skipped.
                    NullChecks.throwUninitialized("tabLayout");
                    throw null;
                }
                TabLayout.Tab tab = tabLayout.getTabAt(this.position);
                // A position with no matching tab does nothing.
                if (tab != null) {
                    tab.select();
                    return;
                }
                return;
            case 3:
                ((PageController) this.target).setCurrentPage(this.position);
                return;
            case 4:
                ((ThreadVideoActivity) this.target).selectEpisode(this.position);
                return;
            case 5:
                PlayerHost playerHost = (PlayerHost) this.target;
                // Throws a NullPointerException if the host is null, before the engine is touched.
                playerHost.getClass();
                ((PlaybackEngine) playerHost.engine).applyIndex(this.position);
                return;
            case 6:
                ((ListPanelBinding) ((ListSheet) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 7:
                ((EpisodeSheet) this.target).getBinding().recyclerView.smoothScrollToPosition(this.position);
                return;
            case 8:
                ((QualitySheet) this.target).getBinding().recyclerView.scrollToPosition(this.position);
                return;
            case 9:
                ((EpisodeListBinding) ((EpisodeListDialog) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position - 1);
                return;
            case 10:
                ((OptionListBinding) ((OptionSheet) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 11:
                ((SourcePopup) this.target).getBinding().episodeList.scrollToPosition(this.position);
                return;
            case 12:
                ((EpisodeGridBinding) ((EpisodeGridSheet) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position - 1);
                return;
            case 13:
                ((PopCinemaSourceBinding) ((CinemaSourcePopup) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 14:
                ((DialogCinemaSourceBinding) ((CinemaSourceDialog) this.target).binding.getValue()).recyclerView.scrollToPosition(this.position);
                return;
            case 15:
                ((FocusRequest) this.target).listener.onAudioFocusChange(this.position);
                return;
            case 16:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // If the sheet's view is gone, nothing happens.
                View view = (View) sideSheetBehavior.viewRef.get();
                if (view != null) {
                    // The position is used as the target state the sheet settles into.
                    sideSheetBehavior.startSettling(view, this.position, false);
                    return;
                }
                return;
            case 17:
                ((VideoDetailActivity) this.target).selectEpisode(this.position);
                return;
            default:
                EventCollector eventCollector = ((PlayerCore) this.target).eventCollector;
                EventStamp eventStamp = eventCollector.createEventStamp();
                // A new event stamp is created per run, and the position is carried in the event
                // task.
                eventCollector.sendEvent(eventStamp, 1034, new EventTask(eventStamp, this.position, 3));
                return;
        }
    }
}
