/*
 * Gives DiffUtil the items in a ListHolder as the old list and a given list as the new one. A
 * caller-supplied predicate decides identity, while content sameness is plain equality. So the
 * caller controls which items match, but not when a matched item counts as changed.
 */
package com.common;

import com.adapters.ListHolder;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final Function2 itemsTheSame;
    public final ListHolder oldData;
    public final List newList;

    public ListDiffCallback(ListHolder oldData, Function2 itemsTheSame, List newList) {
        this.itemsTheSame = itemsTheSame;
        this.oldData = oldData;
        this.newList = newList;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldData.items.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        return ((Boolean) this.itemsTheSame.invoke(oldItem, newItem)).booleanValue();
    }

    @Override
    public final int getOldListSize() {
        return this.oldData.items.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldData.items.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Two nulls count as equal; otherwise the old item's equals decides.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
