/*
 * Adapts a Kotlin function to TabLayout's selection callbacks. Only a newly selected tab is handed
 * to fn; unselect and reselect do nothing.
 */
package com.fenmelin;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

/** Hands each selected tab to fn. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final Function1<Object, ?> fn;
    private final int kind;

    @SuppressWarnings("unchecked")
    public TabSelectedListener(Function1<?, ?> fn, int kind) {
        // The unchecked cast lets fn be called with a Tab. A fn expecting another type fails with
        // ClassCastException at the first selection.
        this.fn = (Function1<Object, ?>) fn;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fn.invoke(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Selecting the current tab again does not call fn.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
