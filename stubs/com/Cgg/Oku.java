// Stands in for androidx.core's ViewCompat static view map (private there).
package com.Cgg;

import java.util.WeakHashMap;

public final class Oku {
    public static final WeakHashMap zf3 = new WeakHashMap();
}
