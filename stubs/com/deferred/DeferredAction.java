// Stands in for an unidentified library deferred action.
package com.deferred;

public interface DeferredAction {
    void perform();
}
