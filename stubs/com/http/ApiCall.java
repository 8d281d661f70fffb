// Stands in for retrofit2.Call as the Retrofit await callback receives it.
package com.http;

public interface ApiCall {
}
