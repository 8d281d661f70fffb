/*
 * Opens a URL from a TipAction when a dialog button is pressed and, for the confirm kinds, may
 * close the current page. The kind given at construction picks the branch, and the button index
 * passed to onClick is ignored. Kinds 0 and 1 open the OK URL and then may finish the current
 * activity. Any other kind opens only the cancel URL.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.app.AppContext;
import com.c.data.TipAction;
import com.router.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance: 0 and 1 behave the same, and every other value takes the cancel path.
     */
    public final int kind;
    public final TipAction action;
    /**
     * Only used for navigation; the activity to finish is looked up separately through AppContext.
     */
    public final Context context;

    public DialogClickHandler(TipAction tipAction, Context context, int i) {
        this.kind = i;
        this.action = tipAction;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                TipAction tipAction = this.action;
                // An empty OK URL skips navigation, but the close-page step below still runs, so a
                // tip can just close the page.
                if (tipAction.getOkUrl().length() > 0) {
                    String okUrl = tipAction.getOkUrl();
                    Bundle bundle = new Bundle();
                    Uri uri = Uri.parse(okUrl);
                    Checks.navigate(this.context, uri, bundle, null);
                }
                if (tipAction.isClosePage()) {
                    Activity activity = AppContext.getCurrentActivity();
                    if (activity != null) {
                        String className = activity.getComponentName().getClassName();
                        Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                        // Case-sensitive suffix test on the full class name: com.x.MainActivity
                        // stays open, while com.x.MainActivityHost or com.x.mainactivity would be
                        // finished. A null current activity means nothing is closed.
                        if (!StringsKt.endsWith(className, "MainActivity", false)) {
                            activity.finish();
                        }
                    }
                }
                return;
            }
            case 1: {
                TipAction tipAction2 = this.action;
                if (tipAction2.getOkUrl().length() > 0) {
                    String okUrl2 = tipAction2.getOkUrl();
                    Bundle bundle2 = new Bundle();
                    Uri uri2 = Uri.parse(okUrl2);
                    Checks.navigate(this.context, uri2, bundle2, null);
                }
                if (tipAction2.isClosePage()) {
                    Activity activity2 = AppContext.getCurrentActivity();
                    if (activity2 != null) {
                        String className2 = activity2.getComponentName().getClassName();
                        Intrinsics.checkNotNullExpressionValue(className2, "getClassName(...)");
                        if (!StringsKt.endsWith(className2, "MainActivity", false)) {
                            activity2.finish();
                        }
                    }
                }
                return;
            }
            default: {
                TipAction tipAction3 = this.action;
                // The cancel path never closes the page, whatever isClosePage returns.
                if (tipAction3.getCancelUrl().length() > 0) {
                    String cancelUrl = tipAction3.getCancelUrl();
                    Bundle bundle3 = new Bundle();
                    Uri uri3 = Uri.parse(cancelUrl);
                    Checks.navigate(this.context, uri3, bundle3, null);
                }
                return;
            }
        }
    }
}
