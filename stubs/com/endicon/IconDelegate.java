// Stands in for material's package-private textfield EndIconDelegate.
package com.endicon;

import android.view.View;

public abstract class IconDelegate {
    public View iconView;
}
