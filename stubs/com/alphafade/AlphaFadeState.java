// Stands in for an unidentified library holder that fades a drawable's alpha.
package com.alphafade;

import android.graphics.drawable.Drawable;

public class AlphaFadeState {
    public Drawable alphaTarget;
    public float alphaFraction;
}
