// Stands in for kotlin's EmptyCoroutineContext.
package com.coroutinecontext;

public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    @Override
    public ExecutionContext minusKey(Object key) {
        return this;
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return context;
    }
}
