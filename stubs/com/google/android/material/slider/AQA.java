// Stands in for material's BaseSlider label list (package-private there).
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class AQA extends View {
    public final ArrayList pwW_2 = new ArrayList();

    public AQA(Context context) {
        super(context);
    }
}
