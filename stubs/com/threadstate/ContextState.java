// Stands in for kotlinx.coroutines' private ThreadState (the values saved per thread-bound element).
package com.threadstate;

public final class ContextState {
}
