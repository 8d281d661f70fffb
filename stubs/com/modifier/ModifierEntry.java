// Stands in for Compose's Modifier.Node chain entry (Compose is not served).
package com.modifier;

public class ModifierEntry {
    public int kinds;
    public int childKinds;
    public ModifierEntry child;
}
