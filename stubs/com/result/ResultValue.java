// Stands in for kotlin.Result's constructor-impl (an identity on the boxed value).
package com.result;

public final class ResultValue {
    public static Object constructor_impl(Object value) {
        return value;
    }
}
