// Stands in for kotlin-reflect's NameResolver.
package com.nameresolver;

public interface NameResolver {
    String getQualifiedClassName(int index);
}
