// Stands in for material TabLayoutMediator's private ViewPagerOnTabSelectedListener: a selected tab moves the pager.
package com.tabsync;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;
    private final boolean smoothScroll;

    public ViewPagerTabListener(ViewPager2 viewPager, int kind) {
        this.viewPager = viewPager;
        // Smooth scrolling only for kind 2; the library takes this flag directly as a boolean.
        this.smoothScroll = kind == 2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
