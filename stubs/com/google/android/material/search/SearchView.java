// Stands in for material's SearchView (absent from material 1.6.0): the members its listeners use.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.Cgg.Ldu;

public class SearchView extends FrameLayout {
    public static int BA8;
    public View iyR;
    public View CrG;
    public Ldu lastInsets;

    public SearchView(Context context) {
        super(context);
    }

    public static void mle(SearchView searchView, Ldu insets) {
        searchView.lastInsets = insets;
    }
}
