// Stands in for kotlinx.serialization's internal EnumSerializer (its enum values are private).
package com.MB3;

public class hwY {
    public Object[] AQA;
}
