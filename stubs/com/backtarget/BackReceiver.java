// Stands in for appcompat's AppCompatDelegateImpl back handling (its onBackPressed is package-private).
package com.backtarget;

public interface BackReceiver {
    boolean handleBack();
}
