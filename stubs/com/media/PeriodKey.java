// Stands in for media3's MediaSource.MediaPeriodId as the DRM and analytics callbacks pass it.
package com.media;

public class PeriodKey {
}
