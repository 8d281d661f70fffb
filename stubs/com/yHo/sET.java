// Stands in for appcompat's package-private CascadingMenuPopup (tree observer and layout listener).
package com.yHo;

import android.view.ViewTreeObserver;

public class sET {
    public ViewTreeObserver Lrk;
    public ViewTreeObserver.OnGlobalLayoutListener CBu;
}
