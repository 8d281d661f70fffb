/*
 * Builds one of the dialog's lazy values: kind 0 binds the source layout to the dialog's decor
 * view, and any other kind builds the source-list adapter, whose item clicks go through
 * DialogClickLambda.
 */
package com.cinema;

import com.adapter.ItemType;
import com.adapter.SingleTypeAdapter;
import com.app.ItemClickBinder;
import com.databinding.DialogCinemaSourceBinding;
import com.functions.LazyFunction;
import com.lambdas.DialogClickLambda;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.CinemaPlayUrlItem;

/** Lazy factory for the dialog, the twin of PopupFactory: kind 0 the binding, any other the list adapter. */
public final class DialogFactory implements LazyFunction {
    public final int kind;
    public final CinemaSourceDialog dialog;

    public DialogFactory(CinemaSourceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            // Binding needs the dialog's content view to be set already.
            return DialogCinemaSourceBinding.bind(dialog.getWindow().getDecorView());
        }
        ItemClickBinder binder = new ItemClickBinder(new DialogClickLambda(dialog, 1), 4);
        return new SingleTypeAdapter(new ItemType(CinemaPlayUrlItem.class, R.layout.item_cinema_source_popup, binder));
    }
}
