/*
 * Binds item_feedback, whose layout is a single TextView, and pushes the text variable into it.
 * mDirtyFlags tracks what needs rebinding: bit value 1 means text changed and bit value 2 means a
 * full initial bind. The constructor and setVariable set bits and request a rebind, and
 * executeBindings clears them and applies the text.
 */
package com.jalnenor;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedbackItemBindingImpl extends FeedbackItemBinding {
    public final TextView mboundView0;

    public FeedbackItemBindingImpl(View view) {
        // mapBindings is asked for one slot, index 0, which holds the root TextView.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private FeedbackItemBindingImpl(View view, Object[] bindings) {
        super(null, 0, view);
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) bindings[0];
        this.mboundView0 = textView;
        textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Value 2 makes the first executeBindings set the text even if setVariable is never
            // called.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 4 is the id of the text variable
        if (4 != i) {
            // Any other variable id is rejected, leaving the flags untouched.
            return false;
        }
        this.text = (String) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setVariable running alongside leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.text;
        // Mask 3 covers both bits: after construction the flags are 2 and after setVariable at
        // least 1, so either path reaches setText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, str);
        }
    }
}
