// Stands in for kotlin.Unit under the alias the merged holders return.
package com.core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
