/*
 * Click listener for TradeWayActivity. Kind 0 shows the loading state and then reloads with
 * loadData(true). Any other kind closes the activity.
 */
package com.ixleza;

import android.view.View;

import com.solrenix.film.sb.ui.TradeWayActivity;

public final class TradeWayClickListener implements View.OnClickListener {
    public final int kind;
    public final TradeWayActivity activity;

    public TradeWayClickListener(TradeWayActivity tradeWayActivity, int i) {
        this.kind = i;
        this.activity = tradeWayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TradeWayActivity this$0 = this.activity;
                // Loading is shown before loadData so the state view changes while the request
                // runs.
                this$0.getStateController().showLoading();
                this$0.loadData(true);
                return;
            default:
                TradeWayActivity this$02 = this.activity;
                this$02.finish();
                return;
        }
    }
}
