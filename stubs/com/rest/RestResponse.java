// Stands in for retrofit2.Response.
package com.rest;

public class RestResponse {
    public Object body;
}
