// Stands in for androidx.viewpager's ViewPager.OnAdapterChangeListener, typed with PageAdapter.
package com.pager;

import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, PageAdapter oldAdapter, PageAdapter newAdapter);
}
