// Stands in for the target of material's fade-through progress animator.
package com.viewsupport;

public interface FractionReceiver {
    void setFraction(float fraction);
}
