// Stands in for kotlin's Function2 under the alias com.common's factories implement.
package com.functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
