// Stands in for androidx.core's SupportMenu.
package com.menu;

import androidx.core.internal.view.SupportMenu;

public interface MenuModel extends SupportMenu {
}
