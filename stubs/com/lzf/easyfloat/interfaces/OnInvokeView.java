// Stands in for EasyFloat's OnInvokeView (EasyFloat is not served): hands over the float's inflated view.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
