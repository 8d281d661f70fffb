// Stands in for okhttp3.ResponseBody as a Retrofit converter receives it.
package com.net;

public class HttpBody {
}
