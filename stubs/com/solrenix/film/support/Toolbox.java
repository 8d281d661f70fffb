// Stands in for the library helpers the merged ServiceHolder calls: androidx.core bundleOf, kotlin createFailure,
// ZXing GridSampler.sampleGrid and MathUtils.round.
package com.solrenix.film.support;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.barcode.BitGrid;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.kt.KeyValue;
import com.scan.ScanNotFoundException;

import kotlin.Pair;
import kotlin.ResultKt;

public final class Toolbox {
    public static Bundle bundleOf(KeyValue... pairs) {
        // Converts each KeyValue to the kotlin Pair that androidx's bundleOf takes.
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].key, pairs[i].value);
        }
        return BundleKt.bundleOf(converted);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static BitGrid sampleGrid(BitGrid image, int dimensionX, int dimensionY, Object transform) throws ScanNotFoundException {
        try {
            return new BitGrid(GridSampler.getInstance().sampleGrid(image.matrix, dimensionX, dimensionY, (PerspectiveTransform) transform));
        } catch (NotFoundException e) {
            // Rethrows ZXing's NotFoundException as ScanNotFoundException.
            throw new ScanNotFoundException();
        }
    }

    public static int round(float value) {
        return MathUtils.round(value);
    }
}
