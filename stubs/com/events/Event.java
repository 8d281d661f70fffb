// Stands in for an unidentified library event posted to a handler.
package com.events;

public class Event {
}
