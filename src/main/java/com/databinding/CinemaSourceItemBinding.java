/*
 * A hand-written data binding whose root is itself the row's TextView. setVariable accepts only id
 * 4: it stores the item, marks the binding dirty and runs executePendingBindings. That runs
 * executeBindings, which clears dirty and writes the name and selected state.
 */
package com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solrenix.film.video.data.CinemaPlayUrlItem;

/** The data binding of item_cinema_source_popup: variable 4 is the source, shown by name (the current one selected). */
public final class CinemaSourceItemBinding extends ViewDataBinding {
    private final TextView nameView;
    private CinemaPlayUrlItem item;
    private boolean dirty = true;

    public CinemaSourceItemBinding(View view) {
        super(null, view, 0);
        nameView = (TextView) view;
        setRootTag(view);
    }

    @Override
    public boolean setVariable(int id, Object value) {
        if (id != 4) {
            return false;
        }
        item = (CinemaPlayUrlItem) value;
        dirty = true;
        executePendingBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears the text and leaves the row unselected.
        nameView.setText(item == null ? null : item.getName());
        nameView.setSelected(item != null && item.getSelected());
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
