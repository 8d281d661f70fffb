// Stands in for kotlinx.serialization's EmptySerializersModule.
package com.serialmodule;

public final class SerialModules {
    public static final SerialModules EMPTY = new SerialModules();
}
