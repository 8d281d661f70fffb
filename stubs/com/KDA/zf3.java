// Stands in for media3's AnalyticsListener.EventTime under its obfuscated name.
package com.KDA;

public class zf3 {
}
