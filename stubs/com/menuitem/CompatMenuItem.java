// Stands in for androidx.core's SupportMenuItem.
package com.menuitem;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}
