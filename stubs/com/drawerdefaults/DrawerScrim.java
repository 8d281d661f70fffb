// Stands in for material's DrawerLayoutUtils (absent from material 1.6.0): the default scrim alpha.
package com.drawerdefaults;

public final class DrawerScrim {
    public static final int defaultAlpha = 0x99;
}
