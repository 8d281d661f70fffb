// Stands in for retrofit2.Callback as the await extension implements it.
package com.http;

public interface ResponseCallback {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);
}
