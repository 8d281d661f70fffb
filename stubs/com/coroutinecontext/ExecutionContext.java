// Stands in for kotlin's CoroutineContext as the copied fold lambdas see it.
package com.coroutinecontext;

public interface ExecutionContext {
    ExecutionContext minusKey(Object key);

    Object get(Object key);

    ExecutionContext plus(ExecutionContext context);
}
