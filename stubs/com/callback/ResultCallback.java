// Stands in for androidx.activity's ActivityResultCallback under the name the registry copy calls.
package com.callback;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<Object> {
    default void onResult(Object result) {
        onActivityResult(result);
    }
}
