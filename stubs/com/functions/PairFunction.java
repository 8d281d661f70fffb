// Stands in for kotlin's Function2 under the alias CallbackDispatcher implements.
package com.functions;

import kotlin.jvm.functions.Function2;

public interface PairFunction extends Function2<Object, Object, Object> {
}
