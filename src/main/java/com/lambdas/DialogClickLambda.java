/*
 * One object serves as both the one-argument and the two-argument callback of CinemaSourceDialog;
 * which invoke runs depends on the number of arguments, not on kind.
 */
package com.lambdas;

import android.view.View;

import com.cinema.CinemaSourceDialog;
import com.solrenix.film.video.data.CinemaPlayUrlItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** CinemaSourceDialog's clicks: kind 4 the close button (a View), kind 1 a row (holder, source) that is picked. */
public final class DialogClickLambda implements Function1, kotlin.jvm.functions.Function2 {
    public final CinemaSourceDialog dialog;
    public final int kind;

    public DialogClickLambda(CinemaSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object holder, Object item) {
        // The item must be a CinemaPlayUrlItem; the callback receives it before the dialog is
        // dismissed.
        dialog.callback.onSourceSelected((CinemaPlayUrlItem) item);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
