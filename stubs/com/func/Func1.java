// Stands in for kotlin's Function1 under the alias com.net.client uses.
package com.func;

public interface Func1 extends kotlin.jvm.functions.Function1 {
}
