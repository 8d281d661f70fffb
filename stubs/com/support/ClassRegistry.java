// Stands in for kotlin-reflect's SourceElement.NO_SOURCE.
package com.support;

public final class ClassRegistry {
    public static final ClassInfo NONE = new ClassInfo();
}
