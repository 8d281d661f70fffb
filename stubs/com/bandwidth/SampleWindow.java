// Stands in for media3's private SlidingPercentile state.
package com.bandwidth;

import java.util.ArrayList;

public class SampleWindow {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
