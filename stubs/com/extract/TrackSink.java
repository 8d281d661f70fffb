// Stands in for media3's TrackOutput.
package com.extract;

public interface TrackSink {
}
