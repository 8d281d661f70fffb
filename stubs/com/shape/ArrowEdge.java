// Stands in for material's MarkerEdgeTreatment (final there).
package com.shape;

import com.google.android.material.shape.MarkerEdgeTreatment;

public final class ArrowEdge {
    public final MarkerEdgeTreatment treatment;

    public ArrowEdge(int radius) {
        treatment = new MarkerEdgeTreatment(radius);
    }
}
