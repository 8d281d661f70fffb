// Stands in for play-services' OnCompleteListener.
package com.calsato;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
