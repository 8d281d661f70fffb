// Stands in for material's package-private DropdownMenuEndIconDelegate.
package com.endicon;

import android.widget.AutoCompleteTextView;

public abstract class DropdownIconDelegate extends IconDelegate {
    public AutoCompleteTextView dropdownView;
    public boolean popupDirty;

    public abstract void setIconChecked(boolean checked);
}
