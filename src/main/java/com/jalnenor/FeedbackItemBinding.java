/*
 * Declares the data binding for the item_feedback layout: a public text variable plus static
 * factories that inflate or bind that layout through ViewDataBinding and cast the result to this
 * type. The view work itself is done by FeedbackItemBindingImpl.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrenix.film.main.R;

public abstract class FeedbackItemBinding extends ItemDataBinding {
    /**
     * Set through setVariable in the subclass, whose executeBindings copies it into the root
     * TextView.
     */
    public String text;

    public FeedbackItemBinding(Object component, int localFieldCount, View view) {
        super(component, view, localFieldCount);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes a null binding component on to the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated view is attached to viewGroup.
        return (FeedbackItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feedback, viewGroup, z, obj);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and never attaches, with the layout fixed to item_feedback.
        return (FeedbackItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feedback, (ViewGroup) null, false, obj);
    }

    /**
     * For a view already inflated from item_feedback.
     */
    public static FeedbackItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FeedbackItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must come from item_feedback, since the layout id is fixed here.
        return (FeedbackItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_feedback);
    }
}
