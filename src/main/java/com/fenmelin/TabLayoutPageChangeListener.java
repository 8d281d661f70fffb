/*
 * Applies the same scroll-state logic as TabLayoutPageCallback to a PageChangeListener pager: the
 * indicator follows scrolling, and the page's tab is selected when the page changes. Both states
 * start at Java's default 0 rather than being set in the constructor. The TabLayout is held
 * weakly.
 */
package com.fenmelin;

import com.google.android.material.tabs.TabLayout;
import com.pager.PageChangeListener;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener implements PageChangeListener {
    public int currentState;
    public int previousState;
    public final WeakReference tabLayoutRef;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
            int i3 = this.currentState;
            // Only a state of 2 can clear a flag: after 0 both flags are false, and after 2 only
            // the third argument is false.
            boolean z = i3 != 2 || this.previousState == 1;
            boolean z2 = i3 != 2 || this.previousState != 0;
            tabLayout.setScrollPosition(i, f, z, z2);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.previousState = this.currentState;
        this.currentState = i;
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
        }
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        // Positions at or beyond the tab count are ignored, so a pager with more pages than tabs
        // never selects a missing tab.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == i || i >= tabLayout.getTabCount()) {
            return;
        }
        int i2 = this.currentState;
        tabLayout.selectTab(tabLayout.getTabAt(i), i2 == 0 || (i2 == 2 && this.previousState == 0));
    }
}
