// Stands in for EasyFloat's FloatCallbacks (EasyFloat is not served): holds the handler builder.
package com.floatcallback;

import com.support.TypeResolverImpl;

public class FloatCallbackHolder {
    public TypeResolverImpl builder;
}
