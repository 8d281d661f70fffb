// Stands in for media3's SeekMap.
package com.extract;

public interface SeekDescriptor {
}
