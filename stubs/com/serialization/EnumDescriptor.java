// Stands in for kotlinx.serialization's internal EnumDescriptor.
package com.serialization;

public class EnumDescriptor extends PluginGeneratedSerialDescriptor {
    public final int elementsCount;

    public EnumDescriptor(String serialName, int elementsCount) {
        super(serialName);
        this.elementsCount = elementsCount;
    }
}
