// Stands in for material's internal ViewUtils.RelativePadding (start, end, top, bottom).
package com.IKo;

public final class iyR {
    public int zf3;
    public int AQA;
    public int bk7;
    public int sET;

    public iyR(int start, int top, int end, int bottom) {
        zf3 = start;
        AQA = top;
        bk7 = end;
        sET = bottom;
    }
}
