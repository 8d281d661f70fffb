package com.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The ViewDataBinding of the item bindings: they observe no fields, and a full rebind sets bit 2 (the
 * initial binding) of the dirty flags.
 */
public abstract class ItemDataBinding extends ViewDataBinding {
    public long mDirtyFlags;

    protected ItemDataBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
