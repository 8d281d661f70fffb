// Stands in for androidx.viewpager's PagerAdapter as the adapter-change listener sees it.
package com.pager;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PageAdapter extends PagerAdapter {
}
