// Stands in for ZXing's package-private AlignmentPatternFinder (the horizontal check only).
package com.alignment;

import com.bitgrid.BitGrid;

import java.util.ArrayList;

public final class AlignmentFinder {
    public final BitGrid image;
    public final ArrayList possibleCenters = new ArrayList();
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;

    public AlignmentFinder(BitGrid image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    public boolean foundPatternCross(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike ZXing, which drops a candidate failing its vertical cross-check and notifies a
     * result-point callback, this stub takes row i as the y unchecked.
     */
    public AlignmentMark handlePossibleCenter(int i, int j, int[] stateCount) {
        float centerJ = (j - stateCount[2]) - stateCount[1] / 2.0f;
        float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
        for (Object o : possibleCenters) {
            AlignmentMark center = (AlignmentMark) o;
            if (center.aboutEquals(estimatedModuleSize, i, centerJ)) {
                return new AlignmentMark((center.x + centerJ) / 2.0f, (center.y + i) / 2.0f, (center.estimatedModuleSize + estimatedModuleSize) / 2.0f);
            }
        }
        possibleCenters.add(new AlignmentMark(centerJ, i, estimatedModuleSize));
        return null;
    }
}
