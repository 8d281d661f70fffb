// Stands in for media3's DiscardingTrackOutput.
package com.trackout;

import com.extract.TrackSink;

public final class SilentTrack implements TrackSink {
}
