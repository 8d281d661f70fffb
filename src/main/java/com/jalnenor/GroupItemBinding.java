/*
 * Declares the data binding for the item_group layout: it holds the description TextView and an
 * OfficialGroup variable. Static factories inflate or bind item_group through ViewDataBinding and
 * cast the result to this type. The views are filled by GroupItemBindingImpl.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.content.data.OfficialGroup;
import androidx.databinding.ViewDataBinding;
import com.solrenix.film.main.R;

public abstract class GroupItemBinding extends ItemDataBinding {
    /**
     * Receives the view at bindings index 2 from the subclass.
     */
    public final TextView descView;
    /**
     * Assigned by setVariable with id 4; a null group leaves every bound text null.
     */
    public OfficialGroup group;

    public GroupItemBinding(View view, TextView textView) {
        // Passes a null component and zero as the last argument to the parent constructor.
        super(null, view, 0);
        this.descView = textView;
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated view is attached to viewGroup.
        return (GroupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_group, viewGroup, z, obj);
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, with the layout fixed to item_group.
        return (GroupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_group, (ViewGroup) null, false, obj);
    }

    /**
     * For a view already inflated from item_group.
     */
    public static GroupItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static GroupItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (GroupItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_group);
    }
}
