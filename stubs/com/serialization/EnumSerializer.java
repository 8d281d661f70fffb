// Stands in for kotlinx.serialization's internal EnumSerializer (its enum values are private).
package com.serialization;

public class EnumSerializer {
    public Object[] values;
}
