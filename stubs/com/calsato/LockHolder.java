// Stands in for media3's WakeLockManager / WifiLockManager (the held lock).
package com.calsato;

public class LockHolder {
    public Object lock;
}
