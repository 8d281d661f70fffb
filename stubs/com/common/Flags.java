// Stands in for media3's FlagSet with its flags visible.
package com.common;

import android.util.SparseBooleanArray;

public class Flags {
    public final SparseBooleanArray bits = new SparseBooleanArray();

    public int keyAt(int index) {
        return bits.keyAt(index);
    }
}
