// Stands in for material's SearchView (absent from material 1.6.0): the members its listeners use.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class SearchView extends FrameLayout {
    public View toolbar;
    public View clearButton;
    public WindowInsetsCompat lastInsets;

    public SearchView(Context context) {
        super(context);
    }

    public static void setLastInsets(SearchView searchView, WindowInsetsCompat insets) {
        searchView.lastInsets = insets;
    }
}
