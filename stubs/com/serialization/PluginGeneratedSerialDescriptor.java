// Stands in for kotlinx.serialization's internal PluginGeneratedSerialDescriptor (element names added in order).
package com.serialization;

import java.util.ArrayList;
import java.util.List;

public class PluginGeneratedSerialDescriptor {
    public final String serialName;
    public final List<String> names = new ArrayList<>();
    public final List<Boolean> optional = new ArrayList<>();

    public PluginGeneratedSerialDescriptor(String serialName) {
        this.serialName = serialName;
    }

    /**
     * Appends with no size limit, unlike the library's element arrays, which are sized by
     * elementsCount.
     */
    public void addElement(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }
}
