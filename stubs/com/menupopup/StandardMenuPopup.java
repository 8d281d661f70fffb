// Stands in for appcompat's package-private StandardMenuPopup (tree observer and layout listener).
package com.menupopup;

import android.view.ViewTreeObserver;

public class StandardMenuPopup {
    public ViewTreeObserver mTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
}
