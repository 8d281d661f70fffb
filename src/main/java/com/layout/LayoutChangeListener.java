package com.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.c.ui.widget.SimpleListHorizonViewPage;
import com.c.ui.widget.SimpleListViewPage;
import com.ui.chip.TextChipDrawable;

/**
 * One layout-change listener for several owners; kind picks the branch and the type of target.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 2: {
                // The chip's anchor moved: keep its screen x and the visible frame the chip must stay inside.
                TextChipDrawable chip = (TextChipDrawable) this.target;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                chip.edgeInset = location[0];
                view.getWindowVisibleDisplayFrame(chip.viewportRect);
                return;
            }
            case 4:
                // Laid out: the horizontal page list can now find its pager.
                view.removeOnLayoutChangeListener(this);
                SimpleListHorizonViewPage.attachToViewPager((SimpleListHorizonViewPage) this.target, (RecyclerView) view);
                return;
            case 5:
                view.removeOnLayoutChangeListener(this);
                SimpleListViewPage.attachToViewPager((SimpleListViewPage) this.target, (RecyclerView) view);
                return;
            default:
                return;
        }
    }
}
