// Stands in for ZXing's BitMatrix under the second alias the library copies use; the same grid as com.bitgrid.BitGrid.
package com.barcode;

import com.google.zxing.common.BitMatrix;

public class BitGrid extends com.bitgrid.BitGrid {
    public BitGrid(BitMatrix matrix) {
        super(matrix);
    }
}
