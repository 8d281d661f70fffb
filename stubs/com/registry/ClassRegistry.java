// Stands in for an unidentified library interface with no member the code uses.
package com.registry;

public interface ClassRegistry {
}
