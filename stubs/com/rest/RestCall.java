// Stands in for retrofit2.Call.
package com.rest;

public interface RestCall {
}
