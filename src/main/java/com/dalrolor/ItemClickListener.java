package com.dalrolor;

import android.view.View;

import com.b.rv.itemtype.ItemHolder;

import kotlin.jvm.functions.Function2;

/** A list row's click: hands the row's holder and item to onClick. */
public final class ItemClickListener implements View.OnClickListener {
    public final Function2 onClick;
    public final ItemHolder holder;
    public final Object item;
    public final int kind;

    public ItemClickListener(Function2 onClick, ItemHolder holder, Object item, int kind) {
        this.onClick = onClick;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke(holder, item);
    }
}
