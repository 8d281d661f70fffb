/*
 * Keeps the video play log list in an MMKV store with ID "mVodLog", opened once when the class is
 * initialized. The vodPlayLogList property is read and written through a ServiceHolder delegate,
 * identified by the property reference in $$delegatedProperties.
 */
package com.torvelia.config;

import com.c.data.VodPlayLogList;
import com.tencent.mmkv.MMKV;

public final class VodLogHolder implements MmkvProvider {
    /**
     * Index 0 is the only entry, and both the getter and the setter pass it to identify the
     * property.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(VodLogHolder.class, "vodPlayLogList", "getVodPlayLogList()Lcom/c/data/VodPlayLogList;", 0))};
    public static final VodLogHolder INSTANCE = new VodLogHolder();
    public static final MMKV logStore;
    public static final com.solrenix.film.support.ServiceHolder vodPlayLogCache;

    static {
        MMKV mmkvWithID = MMKV.mmkvWithID("mVodLog");
        // Fails at class initialization if MMKV returns no store, so logStore is never null
        // afterwards.
        com.runtime.NullChecks.checkExpression(mmkvWithID, "mmkvWithID(...)");
        logStore = mmkvWithID;
        // The delegate is given the value class and a new VodPlayLogList instance.
        vodPlayLogCache = new com.solrenix.film.support.ServiceHolder(VodPlayLogList.class, new VodPlayLogList(null, 1, null), 27);
    }

    @Override
    public final MMKV getLogStore() {
        return logStore;
    }

    public final VodPlayLogList getVodPlayLogList() {
        // The cast assumes the delegate returns a VodPlayLogList.
        return (VodPlayLogList) vodPlayLogCache.getParcelable(this, $$delegatedProperties[0]);
    }

    public final void setVodPlayLogList(VodPlayLogList value) {
        com.solrenix.film.support.ServiceHolder.setParcelable(this, $$delegatedProperties[0], value);
    }
}
