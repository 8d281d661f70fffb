/*
 * Holds the property references that the list screen's preference delegates are keyed by.
 */
package com.bt.actions;

import com.reflect.PropertyDelegate;
import com.runtime.MutablePropertyReference;
import com.runtime.Reflection;
import com.lanberio.ErrorLogger;

public final class BtListPrefs {
    /**
     * Index 0 is lastTime, a long in milliseconds, and index 1 is btDisks, a BtDiskList; callers
     * address them by these indices.
     */
    public static final PropertyDelegate[] properties = {Reflection.factory.mutableProperty1(new MutablePropertyReference(BtListPrefs.class, "lastTime", "getLastTime()J", 0)), Reflection.factory.mutableProperty1(new MutablePropertyReference(BtListPrefs.class, "btDisks", "getBtDisks()Lcom/solrenix/film/video/data/BtDiskList;", 0))};
}
