// Stands in for androidx.viewpager's ViewPager.OnPageChangeListener under the name the tab listener implements.
package com.pager;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
