// Stands in for play-services' ApiMetadata (play-services is not served).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiMetadata implements Parcelable {
    public final ComplianceOptions options;

    public ApiMetadata(ComplianceOptions options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the options bare, without play-services' safe-parcel header.
        options.writeToParcel(dest, flags);
    }
}
