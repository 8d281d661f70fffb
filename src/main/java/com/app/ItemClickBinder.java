/*
 * Adapts a two-argument Kotlin function for list rows. The generic invoke casts its first argument
 * to ItemHolder and delegates to the typed overload, which attaches an optional click handler and
 * then passes the item to the row's data binding under the variable id itemId.
 */
package com.app;

import com.b.rv.itemtype.ItemHolder;

import org.jetbrains.annotations.NotNull;

public final class ItemClickBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
final kotlin.jvm.functions.Function2 onClick;
final int itemId;

public ItemClickBinder(kotlin.jvm.functions.Function2 onClick, int itemId) {
    super(2);
    this.onClick = onClick;
    this.itemId = itemId;
}

@Override
public Object invoke(Object holder, Object item) {
    this.invoke((ItemHolder)holder, item);
    return kotlin.Unit.INSTANCE;
}

// Sets the click listener and binds the item to the holder's data binding, if it has one.
public final void invoke(@NotNull ItemHolder holder, Object o) {
    androidx.databinding.ViewDataBinding binding = null;
    if (onClick != null) {
        holder.itemView.setOnClickListener(new com.dalrolor.ItemClickListener(onClick, holder, o, 3));
    }
    androidx.databinding.ViewDataBinding found = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
    // A row without a data binding keeps the click listener set above; only the variable
    // assignment is skipped.
    if (found == null) {
        return;
    }
    else {
        binding = found;
    }
    binding.setVariable(itemId, o);
}
}
