package com.lanberio;

import com.item.Item;

import java.util.ArrayList;

public abstract class ItemRegistry {
    public static final ArrayList registered = new ArrayList();
    public static final ArrayList items = new ArrayList();

    public static Item[] getItems() {
        return (Item[]) items.toArray(new Item[0]);
    }
}
