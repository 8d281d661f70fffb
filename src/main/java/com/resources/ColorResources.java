/*
 * Static helper that resolves a colour state list by resource id through ResourcesCompat, using
 * the given theme.
 */
package com.resources;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** The colour state lists of the tab titles. */
public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, id, theme);
    }
}
