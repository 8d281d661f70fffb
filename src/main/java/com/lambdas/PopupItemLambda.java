package com.lambdas;

import com.cinema.CinemaSourcePopup;
import com.solrenix.film.video.data.CinemaPlayUrlItem;

import kotlin.Unit;

/** Row click of CinemaSourcePopup (kind 1): the picked source goes to the popup's listener, then the popup closes. */
public final class PopupItemLambda implements kotlin.jvm.functions.Function2 {
    public final CinemaSourcePopup popup;
    public final int kind;

    public PopupItemLambda(CinemaSourcePopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object item) {
        popup.listener.onSourceSelected((CinemaPlayUrlItem) item);
        popup.dismiss();
        return Unit.INSTANCE;
    }
}
