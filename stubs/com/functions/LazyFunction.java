// Stands in for kotlin's Function0 under the alias the merged classes use.
package com.functions;

import kotlin.jvm.functions.Function0;

public interface LazyFunction<R> extends Function0<R> {
}
