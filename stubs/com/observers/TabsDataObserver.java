// Stands in for material TabLayoutMediator's private PagerAdapterObserver: any adapter change rebuilds the tabs.
package com.observers;

import androidx.recyclerview.widget.RecyclerView;

public final class TabsDataObserver extends RecyclerView.AdapterDataObserver {
    // the mediator's populateTabs(); looked up by name while com.fenmelin.TabLayoutMediator waits in src/pending
    private final Object mediator;

    public TabsDataObserver(Object mediator) {
        this.mediator = mediator;
    }

    private void populateTabs() {
        try {
            mediator.getClass().getMethod("populateTabs").invoke(mediator);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
