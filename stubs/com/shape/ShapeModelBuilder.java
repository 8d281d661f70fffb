// Stands in for material's ShapeAppearanceModel.Builder with the bottom edge as a field.
package com.shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeModelBuilder {
    private final ShapeAppearanceModel.Builder builder;
    public OffsetEdge bottomEdge;

    public ShapeModelBuilder(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public ShapeAppearanceModel build() {
        if (bottomEdge != null) {
            builder.setBottomEdge(bottomEdge.treatment);
        }
        return builder.build();
    }
}
