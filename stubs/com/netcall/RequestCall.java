// Stands in for okhttp3.Call.
package com.netcall;

public interface RequestCall {
}
