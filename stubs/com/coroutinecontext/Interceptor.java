// Stands in for kotlin's ContinuationInterceptor.
package com.coroutinecontext;

public interface Interceptor extends ContextElement {
}
