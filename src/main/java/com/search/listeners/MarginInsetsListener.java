package com.search.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.CBa.QBN;
import com.Cgg.Ldu;
import com.Cgg.dXq;
import com.google.android.material.search.SearchView;

/**
 * invoke forwards params and both offsets to GGD. The insets path instead needs params to be
 * MarginLayoutParams.
 */
public final class MarginInsetsListener implements dXq, QBN {

    public final int endOffset;
    public final Object params;
    public final int startOffset;


    public MarginInsetsListener(int startOffset, int endOffset, Object params) {
        this.params = params;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void invoke(Object obj) {
        ((com.KDA.AQA) obj).GGD((com.KDA.zf3) this.params, this.startOffset, this.endOffset);
    }

    @Override
    public Ldu onApplyWindowInsets(View view, Ldu ldu) {
        int ignored = SearchView.BA8;
        ((ViewGroup.MarginLayoutParams) this.params).leftMargin = ldu.AQA() + this.startOffset;
        ((ViewGroup.MarginLayoutParams) this.params).rightMargin = ldu.bk7() + this.endOffset;
        return ldu;
    }
}
