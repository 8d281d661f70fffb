// Stands in for okhttp3.Call as OkHttpCall's callback receives it.
package com.netcall;

public interface NetCall {
}
