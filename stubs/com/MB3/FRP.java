// Stands in for kotlinx.serialization's internal EnumDescriptor.
package com.MB3;

public class FRP extends BA8 {
    public final int elementsCount;

    public FRP(String serialName, int elementsCount) {
        super(serialName);
        this.elementsCount = elementsCount;
    }
}
