// Stands in for media3's SubtitleParser.OutputOptions.
package com.subtitles;

public final class ParseOptions {
}
