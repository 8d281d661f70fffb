/*
 * Handles the retry and close buttons of BtListActivity: kind 0 shows the loading state and starts
 * loadData(true), and any other kind finishes the activity.
 */
package com.bt.actions;

import android.view.View;

import com.solrenix.film.video.ui.bt.BtListActivity;

public final class BtListClickListener implements View.OnClickListener {
    public final int kind;
    public final BtListActivity activity;

    public BtListClickListener(BtListActivity btListActivity, int i) {
        this.kind = i;
        this.activity = btListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BtListActivity btListActivity = this.activity;
        switch (this.kind) {
            // Loading is shown before the request so the error view is replaced at once.
            case 0:
                btListActivity.stateLayout().showLoading();
                btListActivity.loadData(true);
                return;
            default:
                btListActivity.finish();
                return;
        }
    }
}
