// Stands in for kotlin's LazyThreadSafetyMode.
package com.kt;

public enum ThreadSafety {
    SYNCHRONIZED, PUBLICATION, NONE
}
