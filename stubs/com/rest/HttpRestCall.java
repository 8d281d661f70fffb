// Stands in for retrofit2's package-private OkHttpCall.
package com.rest;

import com.net.NetResponse;

public class HttpRestCall implements RestCall {
    public RestResponse parseResponse(NetResponse response) {
        RestResponse parsed = new RestResponse();
        parsed.body = response;
        return parsed;
    }
}
