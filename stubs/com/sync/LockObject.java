// Stands in for androidx.savedstate's SynchronizedObject.
package com.sync;

public final class LockObject {
}
