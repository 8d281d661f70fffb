/*
 * Supplies two no-argument actions for BtListActivity. Kind 0 ends the ad countdown: it records
 * the current time as the last ad time and turns the action text into a download button. Any other
 * kind returns a StateConfig attached to the binding's content view.
 */
package com.bt.actions;

import com.databinding.ActivityBtListBinding;
import com.functions.LazyFunction;
import com.solrenix.film.video.ui.bt.BtListActivity;
import com.state.StateConfig;
import kotlin.Unit;
import com.clicks.ViewAnimator;

public final class BtListCountdownAction implements LazyFunction {
    public final int kind;
    public final BtListActivity activity;

    public BtListCountdownAction(BtListActivity btListActivity, int i) {
        this.kind = i;
        this.activity = btListActivity;
    }

    @Override // com.functions.LazyFunction
    public final Object invoke() {
        BtListActivity btListActivity = this.activity;
        switch (this.kind) {
            case 0:
                BtListPrefs btListPrefs = BtListActivity.prefs;
                long currentTimeMillis = System.currentTimeMillis();
                // Writing lastTime here starts the interval that the load-result check in
                // BtListCallback measures on the next load.
                BtListActivity.lastTimePref.setValue(btListPrefs, BtListPrefs.properties[0], currentTimeMillis);
                ActivityBtListBinding binding = btListActivity.binding();
                binding.actionText.setText("点击下载");
                // Taps closer than 1000 ms are merged, and the accepted one goes to BtListCallback
                // kind 1, which shows the list.
                ViewAnimator.setDebouncedClick(binding.actionText, 1000L, new BtListCallback(btListActivity, 1));
                return Unit.INSTANCE;
            default:
                return new StateConfig().attach(btListActivity.binding().contentView);
        }
    }
}
