/*
 * Fills the item_group views from an OfficialGroup: its title goes to one TextView, and its
 * description text and URL go to the description view. Dirty flags follow the same scheme as the
 * feedback item binding: value 1 for a new group, value 2 for the initial full bind, both tested
 * with mask 3.
 */
package com.jalnenor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.content.data.OfficialGroup;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.router.Checks;

public final class GroupItemBindingImpl extends GroupItemBinding {
    public final TextView mboundView1;

    public GroupItemBindingImpl(View view) {
        // Three slots: the root LinearLayout at 0, the title TextView at 1 and the description
        // TextView at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private GroupItemBindingImpl(View view, Object[] bindings) {
        // The description view has to be handed to the parent constructor, since descView is final
        // there.
        super(view, (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.descView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Value 2 makes the first executeBindings run even before any group is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 4 is the id of the group variable
        if (4 != i) {
            return false;
        }
        this.group = (OfficialGroup) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock so a later setVariable keeps its bit for
            // the next pass.
            this.mDirtyFlags = 0L;
        }

        OfficialGroup group = this.group;
        String str = null;
        // z is true only when the group is dirty and not null; a null group makes title, URL and
        // description all null, and they are still applied below.
        boolean z = (dirtyFlags & 3) != 0 && group != null;
        // bindUrl holds the title, which ends up in mboundView1.
        String bindUrl = z ? group.getTitle() : null;
        String str2 = z ? group.getUrl() : null;
        if (z) {
            str = group.getDescText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.descView, str);
            // Runs after the description text is set, with the group's URL, or with null when the
            // group is null.
            Checks.bindUrl(this.descView, str2);
            TextViewBindingAdapter.setText(this.mboundView1, bindUrl);
        }
    }
}
