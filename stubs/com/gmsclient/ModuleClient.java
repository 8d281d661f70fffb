// Stands in for a play-services module client (play-services is not served).
package com.gmsclient;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ModuleClient extends BaseGmsClient {
}
