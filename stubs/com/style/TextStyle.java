// Stands in for material's resources.TextAppearance under the name the chip drawable reads.
package com.style;

import android.content.Context;

import com.google.android.material.resources.TextAppearance;

public class TextStyle extends TextAppearance {
    public TextStyle(Context context, int id) {
        super(context, id);
    }
}
