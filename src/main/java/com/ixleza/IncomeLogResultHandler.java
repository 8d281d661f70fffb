/*
 * Handles the outcome of a request made from IncomeLogActivity and the click that leads to it.
 * Kind 0 takes a XuSimpleNullResult, kind 1 a Throwable, and any other kind the clicked View;
 * passing another argument type fails at the cast. The result and error branches keep the static
 * RetryInterceptor.failureCount in step. It is reset to zero whenever any result arrives and
 * raised by one on each error. The click branch opens the picture auth dialog only when a security
 * code exists, and otherwise shows the security tip dialog.
 */
package com.ixleza;

import android.view.View;

import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import kotlin.Unit;
import com.dialogs.PicAuthDialog;
import com.dialogs.SecurityTipDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.network.ErrorMessages;
import com.http.RetryInterceptor;
import com.solrenix.film.sb.ui.IncomeLogActivity;
import com.security.SecurityState;
import com.tips.TipActions;
import com.toast.ToastUtil;

public final class IncomeLogResultHandler implements Function1 {
    public final int kind;
    public final IncomeLogActivity activity;

    public IncomeLogResultHandler(IncomeLogActivity incomeLogActivity, int i) {
        this.kind = i;
        this.activity = incomeLogActivity;
    }

    @Override // com.function.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        IncomeLogActivity this$0 = this.activity;
        switch (kind) {
            case 0:
                XuSimpleNullResult it = (XuSimpleNullResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Any reply counts, successful or not, so the shared counter is cleared before
                // isSuccess is checked.
                RetryInterceptor.failureCount = 0;
                TipAction action = it.getAction();
                // A tip action from the server is handled first. The fixed toast appears only on
                // success without an action, so a success that carries an action never shows both.
                if (action != null) {
                    TipActions.handle(this$0, action);
                }
                if (it.isSuccess()) {
                    if (it.getAction() == null) {
                        ToastUtil.show(this$0, "清空成功");
                    }
                    // A successful result reloads the list with loadData(true) so the screen
                    // reflects the new server state.
                    this$0.loadData(true);
                }
                return unit;
            case 1:
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                RetryInterceptor.failureCount++;
                // messageOf may return null. In that case no toast appears, but the counter has
                // already gone up.
                String message = ErrorMessages.messageOf(it2);
                if (message != null) {
                    ToastUtil.show(this$0, message);
                }
                return unit;
            default:
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // without a security code the user is asked to set one first
                if (SecurityState.hasSecurityCode()) {
                    ((PicAuthDialog) this$0.picAuthDialog.getValue()).open("");
                } else {
                    ((SecurityTipDialog) this$0.securityTipDialog.getValue()).show();
                }
                return unit;
        }
    }
}
