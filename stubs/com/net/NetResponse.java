// Stands in for okhttp3.Response as a Retrofit call parses it.
package com.net;

public class NetResponse {
}
