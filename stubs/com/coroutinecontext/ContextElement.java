// Stands in for kotlin's CoroutineContext.Element.
package com.coroutinecontext;

public interface ContextElement extends ExecutionContext {
    Object getKey();
}
