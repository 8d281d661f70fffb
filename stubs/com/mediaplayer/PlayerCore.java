// Stands in for media3's ExoPlayerImpl with its private analyticsCollector.
package com.mediaplayer;

import com.analytics.EventCollector;

public class PlayerCore {
    public EventCollector eventCollector = new EventCollector();
}
