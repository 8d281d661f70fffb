/*
 * Handles the two buttons of BtDetailActivity with one listener class: kind 0 retries loading,
 * showing the loading state before requesting a fresh load, and any other kind closes the
 * activity.
 */
package com.bt.actions;

import android.view.View;

import com.reflect.PropertyDelegate;
import com.solrenix.film.video.ui.bt.BtDetailActivity;

public final class BtDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BtDetailActivity activity;

    public BtDetailClickListener(BtDetailActivity btDetailActivity, int i) {
        this.kind = i;
        this.activity = btDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BtDetailActivity btDetailActivity = this.activity;
        // Kind 0 shows the loading state before calling loadData(true), so the screen shows
        // progress until the result arrives.
        switch (this.kind) {
            case 0:
                PropertyDelegate[] prettyDelegateArray = BtDetailActivity.delegatedProperties;
                btDetailActivity.stateLayout().showLoading();
                btDetailActivity.loadData(true);
                return;
            default:
                PropertyDelegate[] prettyDelegateArray2 = BtDetailActivity.delegatedProperties;
                btDetailActivity.finish();
                return;
        }
    }
}
