// Stands in for appcompat's package-private CascadingMenuPopup (tree observer and layout listener).
package com.menupopup;

import android.view.ViewTreeObserver;

public class CascadingMenuPopup {
    public ViewTreeObserver mTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
}
