// Stands in for media3's ExtractorOutput.
package com.extract;

public interface ExtractorSink {
    TrackSink track(int id, int type);

    void endTracks();

    void onSeekDescriptor(SeekDescriptor descriptor);
}
