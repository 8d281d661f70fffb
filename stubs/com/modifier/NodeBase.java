// Stands in for androidx.compose.ui.Modifier.Node (Compose is not served).
package com.modifier;

public abstract class NodeBase {
}
