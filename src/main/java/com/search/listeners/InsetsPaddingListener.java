package com.search.listeners;

import android.view.View;

import com.Cgg.Ldu;
import com.Cgg.dXq;
import com.IKo.hwY;
import com.IKo.iyR;
import com.IKo.xuc;
import com.google.android.material.search.SearchView;

/**
 * Applies window insets to the search view's iyR as padding.
 */
public final class InsetsPaddingListener implements xuc, dXq {

    public final SearchView searchView;


    public InsetsPaddingListener(SearchView searchView) {
        this.searchView = searchView;
    }


    @Override
    public Ldu UUF(View view, Ldu ldu, iyR padding) {
        View paddedView = this.searchView.iyR;
        boolean isRtl = hwY.NoZ(paddedView);
        int rightPadding = padding.bk7;
        int leftPadding = padding.zf3;
        // In RTL layout the two horizontal paddings swap sides before the inset's left and right
        // values are added.
        if (isRtl) {
            int swap = leftPadding;
            leftPadding = rightPadding;
            rightPadding = swap;
        }
        // The inset is added to the padding stored in padding rather than to iyR's current
        // padding, so repeated dispatches do not stack.
        paddedView.setPadding(ldu.AQA() + leftPadding, padding.AQA, ldu.bk7() + rightPadding, padding.sET);
        return ldu;
    }

    @Override
    public Ldu onApplyWindowInsets(View view, Ldu ldu) {
        SearchView.mle(this.searchView, ldu);
        return ldu;
    }
}
