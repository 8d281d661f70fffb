// Stands in for material's TooltipDrawable as a slider value label.
package com.labels;

import android.graphics.drawable.Drawable;

public abstract class LabelDrawable extends Drawable {
}
