// Stands in for EasyFloat's FloatCallbacks.Builder (EasyFloat is not served): the touch, drag and drag-end handlers.
package com.support;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TypeResolverImpl {
    public Function2<? super View, ? super MotionEvent, ?> firstHandler;
    public Function2<? super View, ? super MotionEvent, ?> secondHandler;
    public Function1<? super View, ?> thirdHandler;

    public TypeResolverImpl(int kind, boolean unused) {
    }
}
