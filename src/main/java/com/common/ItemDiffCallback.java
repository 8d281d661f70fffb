/*
 * Gives DiffUtil an old list, held in a ListHolder, and a new list, and answers both identity and
 * content questions through two caller-supplied predicates. DiffUtil asks for the sizes and then
 * about position pairs, and each answer reads items straight from oldData.items and newList.
 */
package com.common;

import com.adapters.ListHolder;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final Function2 contentsTheSame;
    public final ListHolder oldData;
    public final List newList;
    public final Function2 itemsTheSame;

    public ItemDiffCallback(ListHolder oldData, Function2 itemsTheSame, Function2 contentsTheSame, List newList) {
        this.itemsTheSame = itemsTheSame;
        this.oldData = oldData;
        this.newList = newList;
        this.contentsTheSame = contentsTheSame;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // oldData.items must not change while the diff runs, because the positions come from the
        // size reported earlier.
        Object oldItem = this.oldData.items.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // The predicate must return a Boolean; any other result fails this cast.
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
        return ((Boolean) this.contentsTheSame.invoke(oldItem, newItem)).booleanValue();
    }
}
