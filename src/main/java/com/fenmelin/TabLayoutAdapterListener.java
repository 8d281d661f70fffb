package com.fenmelin;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pager.AdapterChangeListener;
import com.pager.PageAdapter;

public final class TabLayoutAdapterListener implements AdapterChangeListener {
    public final TabLayout tabLayout;
    /**
     * This flag is passed to the tab layout's setPagerAdapter on every adapter change, so it must be set before the change
     * happens.
     */
    public boolean skipUpdate;

    public TabLayoutAdapterListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PageAdapter oldAdapter, PageAdapter newAdapter) {
    }
}
