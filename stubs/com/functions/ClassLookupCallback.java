// Stands in for the kotlin Function1 that kotlin-reflect's ProtoBasedClassDataFinder calls with a class id.
package com.functions;

import kotlin.jvm.functions.Function1;

public interface ClassLookupCallback extends Function1<Object, Object> {
}
