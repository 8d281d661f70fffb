// Stands in for material's OffsetEdgeTreatment (final there).
package com.shape;

import com.google.android.material.shape.OffsetEdgeTreatment;

public final class OffsetEdge {
    public final OffsetEdgeTreatment treatment;

    public OffsetEdge(ArrowEdge edge, float offset) {
        treatment = new OffsetEdgeTreatment(edge.treatment, offset);
    }
}
