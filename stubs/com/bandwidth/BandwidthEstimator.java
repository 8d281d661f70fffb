// Stands in for media3's DefaultBandwidthMeter with its private state visible.
package com.bandwidth;

import android.content.Context;

public class BandwidthEstimator {
    public Context context;
    public int networkType;
    public boolean resetOnNetworkTypeChange;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    public final SampleWindow sampleWindow = new SampleWindow();

    /**
     * One fixed value, where media3 picks it by network type and country.
     */
    public long initialBitrateEstimate(int networkType) {
        return 1_000_000L;
    }

    public void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
