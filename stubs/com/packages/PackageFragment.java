// Stands in for kotlin-reflect's package scope used by a debug toString.
package com.packages;

public class PackageFragment {
    public static final Object[] delegatedProperties = new Object[1];
    public Object contentsValue;
}
