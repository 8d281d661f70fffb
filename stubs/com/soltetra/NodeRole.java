// Stands in for androidx.compose.ui.semantics.Role (Compose is not served).
package com.soltetra;

public final class NodeRole {
}
