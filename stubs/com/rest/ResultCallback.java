// Stands in for retrofit2.Callback.
package com.rest;

public interface ResultCallback {
    void onResponse(RestCall call, RestResponse response);

    void onFailure(RestCall call, Throwable t);
}
