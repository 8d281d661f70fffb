/*
 * Keeps a TabLayout in step with a ViewPager2: it moves the indicator while pages scroll and
 * selects the tab of each newly selected page. The last two scroll states decide how eagerly it
 * updates. The TabLayout is held weakly, so every callback does nothing once it is gone.
 */
package com.fenmelin;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageCallback extends ViewPager2.OnPageChangeCallback {
    public int currentState;
    public int previousState;
    public final WeakReference tabLayoutRef;

    public TabLayoutPageCallback(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
        this.currentState = 0;
        this.previousState = 0;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
            int i3 = this.currentState;
            // Traced: state 2 after 0 gives false, false; after 1 gives true, true; after 2 gives
            // false, true. Any other state gives true, true.
            boolean z = i3 != 2 || this.previousState == 1;
            boolean z2 = i3 != 2 || this.previousState != 0;
            tabLayout.setScrollPosition(i, f, z, z2);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The previous state must be saved before the new one is stored, or both would hold the
        // same value.
        this.previousState = this.currentState;
        this.currentState = i;
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
        }
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == i || i >= tabLayout.getTabCount()) {
            return;
        }
        int i2 = this.currentState;
        // The indicator flag is true when the state is 0, or when state 2 follows 0.
        tabLayout.selectTab(tabLayout.getTabAt(i), i2 == 0 || (i2 == 2 && this.previousState == 0));
    }
}
