// Stands in for kotlin.reflect.KProperty under the alias of the com.bt delegated-property arrays.
package com.reflect;

import kotlin.reflect.KProperty;

@SuppressWarnings("rawtypes")
public interface PropertyDelegate extends KProperty {
}
