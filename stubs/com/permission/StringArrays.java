// Stands in for XXPermissions' PermissionUtils.asArrayList (not served).
package com.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringArrays {
    public static List<String> asList(String[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
