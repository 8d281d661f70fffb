// Stands in for media3's AnalyticsListener.EventTime, as DefaultAnalyticsCollector's private event path uses it.
package com.analytics;

public class EventStamp {
}
