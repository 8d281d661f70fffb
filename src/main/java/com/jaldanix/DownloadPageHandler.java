/*
 * Packs four callbacks for the download screen into one Function1, with caseIndex choosing which
 * branch invoke runs against the shared DownloadActivity. A tab selection switches the list type
 * in the activity's download state, a click flips edit mode, a Boolean picks the edit button's
 * label, and any other value just refreshes the list. Every branch returns Unit.
 */
package com.jaldanix;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;
import com.solrenix.film.video.ui.shelf.DownloadActivity;
import com.torvelia.config.AppLog;

public final class DownloadPageHandler implements Function1 {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 falls to the refresh-only branch.
     */
    public final int caseIndex;
    public final DownloadActivity activity;

    public DownloadPageHandler(DownloadActivity downloadActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = downloadActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit p0 = Unit.INSTANCE;
        final DownloadActivity this_$receiver = this.activity;
        switch (this.caseIndex) {
            case 0:
                TabLayout.Tab tab = (TabLayout.Tab) obj;

                Intrinsics.checkNotNullParameter(tab, "it");
                int tabPos = tab.getPosition();
                // Only positions 0 and 1 map to a list type; any other position keeps the current
                // listType but still leaves edit mode and refreshes.
                if (tabPos == 0) {
                    final DownloadState state = this_$receiver.getDownloadState();
                    if (!Intrinsics.areEqual(state.listType, "DW_GROUP")) {
                        state.listType = "DW_GROUP";
                    }
                } else {
                    if (tabPos == 1) {
                        final DownloadState state2 = this_$receiver.getDownloadState();
                        if (!Intrinsics.areEqual(state2.listType, "DW_TASK")) {
                            state2.listType = "DW_TASK";
                        }
                    }
                }
                // Switching tabs always ends edit mode, even when the list type did not change,
                // for example reselecting tab 0 while already on DW_GROUP.
                this_$receiver.getDownloadState().setEditing(false);
                this_$receiver.refreshList();
                return p0;
            case 1:

                Intrinsics.checkNotNullParameter((View)obj, "it");
                // Each call flips the flag, so true becomes false and false becomes true; the View
                // is only checked for null.
                this_$receiver.getDownloadState().setEditing(!this_$receiver.getDownloadState().editing);
                return p0;
            case 2:
                final DownloadActivity this_$receiver2 = this_$receiver;

                // The cast unboxes the argument, so a null Boolean throws here; true shows the
                // finish label and false the edit label.
                if ((Boolean)obj) {
                    ((TextView)this_$receiver2.editButton.getValue()).setText(AppLog.getString(this_$receiver2, R.string.common_favor_finish));
                }
                else {
                    ((TextView)this_$receiver2.editButton.getValue()).setText(AppLog.getString(this_$receiver2, R.string.common_favor_edit));
                }
                return p0;
            default:

                Intrinsics.checkNotNullParameter(obj, "it");
                this_$receiver.refreshList();
                return p0;
        }
    }
}
