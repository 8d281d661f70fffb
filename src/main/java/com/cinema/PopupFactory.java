/*
 * Lazy factory for CinemaSourcePopup: kind 0 binds the popup's content view, and any other kind
 * builds the single-type list adapter.
 */
package com.cinema;

import com.adapter.SingleTypeAdapter;
import com.app.ItemClickBinder;
import com.databinding.PopCinemaSourceBinding;
import com.functions.LazyFunction;
import com.lambdas.PopupItemLambda;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.CinemaPlayUrlItem;
import com.adapter.ItemType;

public final class PopupFactory implements LazyFunction {
    public final int kind;
    public final CinemaSourcePopup popup;

    public PopupFactory(CinemaSourcePopup cinemaSourcePopup, int i10) {
        this.kind = i10;
        this.popup = cinemaSourcePopup;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This needs the popup's content view to be set already, or there is nothing to
                // bind.
                return PopCinemaSourceBinding.bind(this.popup.getContentView());
            default:
                {
                    // The adapter shows CinemaPlayUrlItem rows using the popup item layout, with
                    // clicks sent back through a lambda bound to this popup.
                    Class<CinemaPlayUrlItem> itemClass = CinemaPlayUrlItem.class;
                    int layoutId = R.layout.item_cinema_source_popup;
                    CinemaSourcePopup cinemaSourcePopup = this.popup;
                    PopupItemLambda itemLambda = new PopupItemLambda(cinemaSourcePopup, 1);
                    ItemClickBinder binder = new ItemClickBinder(itemLambda, 4);
                    ItemType spec = new ItemType(itemClass, layoutId, binder);
                    return new SingleTypeAdapter(spec);
                }
        }
    }
}
