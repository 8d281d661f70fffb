// Stands in for an unidentified library action callback.
package com.actions;

public interface ActionListener {
    void onAction();
}
