// Stands in for material's package-private ClearTextEndIconDelegate.
package com.endicon;

public abstract class ClearIconDelegate extends IconDelegate {
    public abstract void animateIcon(boolean show);
}
