// Stands in for kotlin's Function1 under the alias the merged holder uses.
package com.functions;

import kotlin.jvm.functions.Function1;

public interface Func extends Function1<Object, Object> {
}
