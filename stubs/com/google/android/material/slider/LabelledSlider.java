// Stands in for material's BaseSlider label list (package-private there).
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class LabelledSlider extends View {
    public final ArrayList labels = new ArrayList();

    public LabelledSlider(Context context) {
        super(context);
    }
}
