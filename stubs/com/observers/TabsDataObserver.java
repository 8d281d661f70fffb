// Stands in for material TabLayoutMediator's private PagerAdapterObserver: any adapter change rebuilds the tabs.
package com.observers;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelin.TabLayoutMediator;

public final class TabsDataObserver extends RecyclerView.AdapterDataObserver {
    private final TabLayoutMediator mediator;

    public TabsDataObserver(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    private void populateTabs() {
        mediator.populateTabs();
    }

    @Override
    public void onChanged() {
        populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        populateTabs();
    }
}
