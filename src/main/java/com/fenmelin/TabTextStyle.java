/*
 * Resizes tab text as the TabLayout selection moves. The newly selected tab gets selectedSp and
 * the tab it left gets unselectedSp. Only changes are handled, so a tab already selected when the
 * listener is added keeps its size until the selection moves.
 */
package com.fenmelin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/** Shows the selected tab's text at selectedSp and the others at unselectedSp. */
public final class TabTextStyle implements TabLayout.OnTabSelectedListener {
    private final float unselectedSp;
    private final float selectedSp;

    public TabTextStyle(float unselectedSp, float selectedSp) {
        this.unselectedSp = unselectedSp;
        this.selectedSp = selectedSp;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setSize(tab, selectedSp);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setSize(tab, unselectedSp);
    }

    /**
     * Reselecting keeps the current size.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Only direct TextView children of the tab view are resized, so text inside a nested custom
     * layout is left as it is. setTextSize(float) takes sp.
     */
    private static void setSize(TabLayout.Tab tab, float sp) {
        ViewGroup view = tab.view;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) ((TextView) child).setTextSize(sp);
        }
    }
}
