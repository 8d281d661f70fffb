// Stands in for material's ShapeAppearanceModel as ShapeBackgroundDrawable keeps it.
package com.shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeModel {
    public final ShapeAppearanceModel model;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
    }

    public ShapeModelBuilder toBuilder() {
        return new ShapeModelBuilder(model.toBuilder());
    }
}
