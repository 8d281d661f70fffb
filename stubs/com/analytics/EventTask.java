// Stands in for media3 DefaultAnalyticsCollector's merged ListenerSet.Event lambda (stamp, value, kind).
package com.analytics;

public class EventTask {
    public final EventStamp stamp;
    public final int value;
    public final int kind;

    public EventTask(EventStamp stamp, int value, int kind) {
        this.stamp = stamp;
        this.value = value;
        this.kind = kind;
    }
}
