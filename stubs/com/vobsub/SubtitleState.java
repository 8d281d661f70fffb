// Stands in for media3's private VobsubParser.CueBuilder.
package com.vobsub;

import android.graphics.Rect;

import com.bits.BitmapReader;

public final class SubtitleState {
    public final int[] colors = new int[4];
    public int[] palette;
    public boolean hasPlane;
    public boolean hasColors;
    public int planeWidth;
    public int planeHeight;
    public Rect boundingBox;
    public int dataOffset0 = -1;
    public int dataOffset1 = -1;

    public static int getColor(int index, int[] palette) {
        return index >= 0 && index < palette.length ? palette[index] : palette[0];
    }

    public static int setAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha * 17) << 24);
    }

    /**
     * Does nothing here, unlike media3, which decodes the run-length lines into pixels.
     */
    public void parseRleData(BitmapReader reader, boolean evenInterlace, Rect bounds, int[] pixels) {
    }
}
