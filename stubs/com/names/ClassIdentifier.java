// Stands in for kotlin-reflect's ClassId.
package com.names;

/**
 * Equal by one name string alone, not by ClassId's package, class and local parts.
 */
public final class ClassIdentifier {
    public final String name;

    public ClassIdentifier(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassIdentifier && name.equals(((ClassIdentifier) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
