// Stands in for play-services' internal parcel writer (play-services is not served).
package com.gmsutil;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeValue(Parcel parcel, Object value) {
        parcel.writeValue(value);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
