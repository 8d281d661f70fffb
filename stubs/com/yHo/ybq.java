// Stands in for appcompat's package-private StandardMenuPopup (tree observer and layout listener).
package com.yHo;

import android.view.ViewTreeObserver;

public class ybq {
    public ViewTreeObserver AC2;
    public ViewTreeObserver.OnGlobalLayoutListener CBu;
}
