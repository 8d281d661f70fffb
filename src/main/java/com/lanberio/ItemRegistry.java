/*
 * Two shared static lists; getItems returns the items list copied into a new ItemType array.
 */
package com.lanberio;

import com.adapter.ItemType;

import java.util.ArrayList;

public abstract class ItemRegistry {
    public static final ArrayList registered = new ArrayList();
    public static final ArrayList items = new ArrayList();

    public static ItemType[] getItems() {
        return (ItemType[]) items.toArray(new ItemType[0]);
    }
}
