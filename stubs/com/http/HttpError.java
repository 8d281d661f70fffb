// Stands in for retrofit2.HttpException.
package com.http;

public class HttpError extends RuntimeException {
    public final ApiResponse response;

    public HttpError(ApiResponse response) {
        // Fixed text; retrofit's message gives the status code.
        super("HTTP error");
        this.response = response;
    }
}
