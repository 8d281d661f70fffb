// Stands in for okhttp3.Callback, typed with NetCall and NetResponse.
package com.net;

import com.netcall.NetCall;

import java.io.IOException;

public interface NetCallback {
    void onResponse(NetCall call, NetResponse response);

    void onFailure(NetCall call, IOException e);
}
