// Stands in for retrofit2.CallAdapter.
package com.rest;

import java.lang.reflect.Type;

public interface CallWrapper {
    Type responseType();

    Object adapt(HttpRestCall call);
}
