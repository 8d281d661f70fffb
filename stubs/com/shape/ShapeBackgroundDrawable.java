// Stands in for material's MaterialShapeDrawable with its shape state visible (private there).
package com.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeBackgroundDrawable extends MaterialShapeDrawable {
    public static final class ShapeState {
        public ShapeModel appearance;
    }

    public final ShapeState shapeState = new ShapeState();

    public ShapeBackgroundDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        shapeState.appearance = new ShapeModel(getShapeAppearanceModel());
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        super.setShapeAppearanceModel(model);
        if (shapeState != null) {
            shapeState.appearance = new ShapeModel(model);
        }
    }

    /**
     * Made public here; the library declares onStateChange protected.
     */
    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
