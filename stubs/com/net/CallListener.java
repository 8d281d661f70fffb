// Stands in for okhttp3.Callback, typed with RequestCall and HttpResponse.
package com.net;

import com.netcall.RequestCall;

import java.io.IOException;

public interface CallListener {
    void onResponse(RequestCall call, HttpResponse response);

    void onFailure(RequestCall call, IOException e);
}
