// Stands in for material's ViewUtils.getContentView, for any object that is a View.
package com.viewsupport;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.ViewUtils;

public final class ViewLookup {
    public static ViewGroup contentViewOf(Object view) {
        return view instanceof View ? ViewUtils.getContentView((View) view) : null;
    }
}
