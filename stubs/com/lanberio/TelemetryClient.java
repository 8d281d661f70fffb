// Stands in for play-services' internal telemetry logging client (play-services is not served).
package com.lanberio;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class TelemetryClient extends BaseGmsClient {
}
