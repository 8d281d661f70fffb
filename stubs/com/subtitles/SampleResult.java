// Stands in for media3's Subtitle as a parser returns it.
package com.subtitles;

public class SampleResult {
}
