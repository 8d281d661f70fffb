/*
 * Forwards a platform back invocation to one of four target kinds, chosen by the kind fixed at
 * construction. Kinds 0, 1 and 2 expect a BackHandler, a BackAction and a BackReceiver.
 */
package com.elrivio;

import android.window.OnBackInvokedCallback;

import com.backevents.BackAction;
import com.backtarget.BackReceiver;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    /**
     * Must match the target's class or the cast fails when back is invoked.
     */
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((BackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                ((BackAction) this.target).invoke();
                return;
            case 2:
                ((BackReceiver) this.target).handleBack();
                return;
            // Any kind other than 0 to 2 treats the target as a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
