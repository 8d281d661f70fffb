// Stands in for play-services' OnSuccessListener.
package com.calsato;

public interface SuccessListener {
    void onSuccess(Object result);
}
