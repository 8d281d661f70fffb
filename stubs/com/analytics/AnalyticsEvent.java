// Stands in for media3's AnalyticsListener.EventTime as DefaultAnalyticsCollector passes it.
package com.analytics;

public class AnalyticsEvent {
}
