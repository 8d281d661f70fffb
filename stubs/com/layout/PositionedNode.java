// Stands in for Compose's OnGloballyPositionedModifier node element holder (Compose is not served).
package com.layout;

import com.modifier.ModifierEntry;

public class PositionedNode extends ModifierEntry {
    public Object element;
}
