// Stands in for media3's AnalyticsListener.EventTime as kept per event flag.
package com.slots;

public class SlotValue {
}
