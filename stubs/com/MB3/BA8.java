// Stands in for kotlinx.serialization's internal PluginGeneratedSerialDescriptor (element names added in order).
package com.MB3;

import java.util.ArrayList;
import java.util.List;

public class BA8 {
    public final String serialName;
    public final List<String> names = new ArrayList<>();
    public final List<Boolean> optional = new ArrayList<>();

    public BA8(String serialName) {
        this.serialName = serialName;
    }

    public void G16(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }
}
