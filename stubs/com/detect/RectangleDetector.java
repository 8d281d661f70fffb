// Stands in for ZXing's WhiteRectangleDetector.
package com.detect;

import com.barcode.BitGrid;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.scan.ScanNotFoundException;

public final class RectangleDetector {
    public final WhiteRectangleDetector detector;

    public RectangleDetector(BitGrid image) throws ScanNotFoundException {
        try {
            detector = new WhiteRectangleDetector(image.matrix);
        } catch (NotFoundException e) {
            // ZXing throws NotFoundException here; this stub rethrows ScanNotFoundException
            // instead.
            throw new ScanNotFoundException();
        }
    }
}
