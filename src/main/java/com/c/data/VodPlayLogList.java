/*
 * Carries a list of VodLog entries through a Parcel: a count, then each log's vodId, episodeId,
 * siteId and duration. createFromParcel reads them back in that same order, so the two must change
 * together. The constructor copies the given list into a new ArrayList.
 */
package com.c.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The vods played (id, episode and position), kept by VodLogHolder. */
public final class VodPlayLogList implements Parcelable {
    public final ArrayList<VodLog> list;

    /** mask bit 1 set: the default, an empty list. */
    public VodPlayLogList(List<VodLog> list, int mask, Object marker) {
        // Bit 1 set or a null list gives an empty list; createFromParcel passes 0 so the read logs
        // are kept.
        this.list = (mask & 1) != 0 || list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(list.size());
        for (VodLog log : list) {
            out.writeString(log.getVodId());
            out.writeString(log.getEpisodeId());
            out.writeString(log.getSiteId());
            out.writeLong(log.getDuration());
        }
    }

    public static final Creator<VodPlayLogList> CREATOR = new Creator<VodPlayLogList>() {
        @Override
        public VodPlayLogList createFromParcel(Parcel in) {
            int n = in.readInt();
            ArrayList<VodLog> logs = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                // Java evaluates arguments left to right, which keeps the reads in the written
                // order.
                logs.add(new VodLog(in.readString(), in.readString(), in.readString(), in.readLong()));
            }
            return new VodPlayLogList(logs, 0, null);
        }

        @Override
        public VodPlayLogList[] newArray(int size) {
            return new VodPlayLogList[size];
        }
    };
}
