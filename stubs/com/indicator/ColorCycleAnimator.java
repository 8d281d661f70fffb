// Stands in for material's package-private linear-indeterminate animator delegate (colour cycling).
package com.indicator;

public class ColorCycleAnimator {
    public static final class Spec {
        public int[] colors = new int[0];
    }

    public final Spec spec = new Spec();
    public int colorIndex;
    public boolean colorChanged;
}
