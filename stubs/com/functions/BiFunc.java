// Stands in for kotlin's Function2 under the alias the merged holder uses.
package com.functions;

import kotlin.jvm.functions.Function2;

public interface BiFunc extends Function2<Object, Object, Object> {
}
