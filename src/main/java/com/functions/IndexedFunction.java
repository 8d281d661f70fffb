package com.functions;

import android.view.View;

import com.solrenix.film.sb.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kind 18: the exit float's drag ended; the button fades back to half opacity. */
public final class IndexedFunction implements Function1<View, Unit> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        view.findViewById(R.id.fl_exit).setAlpha(0.5f);
        return Unit.INSTANCE;
    }
}
