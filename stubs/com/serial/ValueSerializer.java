// Stands in for kotlinx.serialization's KSerializer as the caches hold it.
package com.serial;

public interface ValueSerializer {
}
