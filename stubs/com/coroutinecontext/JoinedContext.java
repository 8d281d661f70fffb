// Stands in for kotlin's internal CombinedContext (left context plus one element).
package com.coroutinecontext;

public final class JoinedContext implements ExecutionContext {
    public final ExecutionContext left;
    public final ExecutionContext element;

    public JoinedContext(ExecutionContext left, ExecutionContext element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ExecutionContext minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        ExecutionContext rest = left.minusKey(key);
        return rest == left ? this : rest == EmptyExecutionContext.INSTANCE ? element : new JoinedContext(rest, element);
    }

    @Override
    public Object get(Object key) {
        Object found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        // Appends without merging, unlike kotlin, which replaces same-key elements and keeps the
        // interceptor last.
        return context == EmptyExecutionContext.INSTANCE ? this : new JoinedContext(this, context);
    }
}
