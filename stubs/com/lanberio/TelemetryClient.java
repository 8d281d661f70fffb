// Stands in for play-services' internal telemetry logging client (play-services is not served).
package com.lanberio;

import com.google.android.gms.common.internal.zf3;

public abstract class TelemetryClient extends zf3 {
}
