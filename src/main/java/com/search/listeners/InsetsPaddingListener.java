package com.search.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Applies window insets to the search view's toolbar as padding.
 */
public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {

    public final SearchView searchView;


    public InsetsPaddingListener(SearchView searchView) {
        this.searchView = searchView;
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        View paddedView = this.searchView.toolbar;
        boolean isRtl = ViewUtils.isLayoutRtl(paddedView);
        int rightPadding = padding.end;
        int leftPadding = padding.start;
        // In RTL layout the two horizontal paddings swap sides before the inset's left and right
        // values are added.
        if (isRtl) {
            int swap = leftPadding;
            leftPadding = rightPadding;
            rightPadding = swap;
        }
        // The inset is added to the padding stored in padding rather than to the toolbar's current
        // padding, so repeated dispatches do not stack.
        paddedView.setPadding(insets.getSystemWindowInsetLeft() + leftPadding, padding.top, insets.getSystemWindowInsetRight() + rightPadding, padding.bottom);
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.setLastInsets(this.searchView, insets);
        return insets;
    }
}
