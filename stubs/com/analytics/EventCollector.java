// Stands in for media3's DefaultAnalyticsCollector (generateCurrentPlayerMediaPeriodEventTime and the
// private sendEvent(EventTime, int, Event)).
package com.analytics;

public class EventCollector {
    public EventStamp createEventStamp() {
        return new EventStamp();
    }

    public void sendEvent(EventStamp stamp, int eventFlag, EventTask task) {
    }
}
