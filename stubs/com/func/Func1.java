// Stands in for kotlin's Function1 under the alias the magnet detail handler uses.
package com.func;

import kotlin.jvm.functions.Function1;

public interface Func1 extends Function1<Object, Object> {
}
