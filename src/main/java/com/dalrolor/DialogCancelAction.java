package com.dalrolor;

import android.content.DialogInterface;

/** The cancel button of a delete dialog: closes it. */
public final class DialogCancelAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
