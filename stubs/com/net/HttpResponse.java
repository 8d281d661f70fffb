// Stands in for okhttp3.Response (isSuccessful, close).
package com.net;

public interface HttpResponse {
    boolean isSuccessful();

    void close();
}
