// Stands in for media3's DefaultBandwidthMeter network-type listener.
package com.bandwidth;

public class NetworkTypeCallback {
    public BandwidthEstimator estimator;
}
