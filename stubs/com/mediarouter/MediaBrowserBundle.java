// Stands in for mediarouter's MediaRouteDescriptor (mediarouter is not served).
package com.mediarouter;

import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MediaBrowserBundle {
    public final Bundle bundle;

    public MediaBrowserBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public List<String> getGroupMemberIds() {
        ArrayList<String> ids = bundle.getStringArrayList("groupMemberIds");
        return ids != null ? ids : new ArrayList<>();
    }

    /**
     * Reads the bundle again on each call, while mediarouter's descriptor caches the parsed
     * filters.
     */
    public List<IntentFilter> getControlFilters() {
        ArrayList<IntentFilter> filters = bundle.getParcelableArrayList("controlFilters");
        return filters != null ? filters : new ArrayList<>();
    }

    public Set<String> getAllowedPackages() {
        ArrayList<String> packages = bundle.getStringArrayList("allowedPackages");
        return packages != null ? new HashSet<>(packages) : new HashSet<>();
    }
}
