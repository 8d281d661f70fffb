/*
 * Lazily builds WalletActivity's dialogs and state controller and runs its deferred actions,
 * selected by kind. Kinds 0 and 1 create security tip dialogs whose callback is another instance
 * of this class, with kind 5 or kind 4. Either of those, when invoked, navigates to the security
 * phone route. Kind 2 builds the picture auth dialog, kind 3 attaches a StateConfig to the state
 * layout, and any other kind starts the refresh layout's auto refresh.
 */
package com.ixleza;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import com.dialogs.PicAuthDialog;
import com.dialogs.SecurityTipDialog;
import com.functions.LazyFunction;
import com.router.Checks;
import com.solrenix.film.sb.ui.WalletActivity;
import com.state.StateConfig;

public final class WalletActionSupplier implements LazyFunction {
    public final int kind;
    public final WalletActivity activity;

    public WalletActionSupplier(WalletActivity walletActivity, int i) {
        this.kind = i;
        this.activity = walletActivity;
    }

    @Override // com.function.LazyFunction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WalletActivity this$0 = this.activity;
        switch (kind) {
            case 0:
                // The two tip dialogs differ only in their fixed prompt text. The nested kinds 5
                // and 4 open the same route, so both prompts lead to the same screen.
                return new SecurityTipDialog(this$0, "为保障您的资产安全，请先设置安全码后提现", new WalletActionSupplier(this$0, 5));
            case 1:
                return new SecurityTipDialog(this$0, "为保障您的资产安全，请先设置安全码后操作", new WalletActionSupplier(this$0, 4));
            case 2:
                // The callback wraps the activity, so the dialog reports back to this
                // WalletActivity.
                return new PicAuthDialog(this$0, new WalletActivity.PicAuthCallback(this$0));
            case 3:
                return new StateConfig().attach(this$0.getBinding().stateLayout);
            case 4:
                Bundle args = new Bundle();
                Uri uri = Uri.parse("sb/security_phone");
                Checks.navigate(this$0, uri, args, null);
                // Action kinds return Unit because they are invoked only for their effect.
                return unit;
            case 5:
                Bundle args2 = new Bundle();
                Uri uri2 = Uri.parse("sb/security_phone");
                Checks.navigate(this$0, uri2, args2, null);
                return unit;
            default:
                // Reached by kind 6 and any other kind not listed above.
                this$0.getBinding().refreshLayout.autoRefresh();
                return unit;
        }
    }
}
