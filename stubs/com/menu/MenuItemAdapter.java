// Stands in for appcompat's MenuItemWrapperICS.
package com.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import com.menuitem.CompatMenuItem;

public class MenuItemAdapter extends MenuItemWrapperICS {
    public MenuItemAdapter(Context context, CompatMenuItem item) {
        super(context, item);
    }
}
