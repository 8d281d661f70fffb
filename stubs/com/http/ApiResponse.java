// Stands in for retrofit2.Response (raw response and body).
package com.http;

public class ApiResponse {
    public interface Raw {
        boolean isSuccessful();
    }

    public Raw rawResponse;
    public Object body;
}
