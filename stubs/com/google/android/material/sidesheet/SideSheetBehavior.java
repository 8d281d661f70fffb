// Stands in for material's SideSheetBehavior (absent from material 1.6.0): state, view reference and settling.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public static final int STATE_HIDDEN = 5;
    public WeakReference<View> viewRef;
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public void startSettling(View child, int state, boolean isReleasingView) {
        this.state = state;
    }
}
