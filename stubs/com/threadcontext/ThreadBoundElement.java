// Stands in for kotlinx.coroutines' ThreadContextElement.
package com.threadcontext;

import com.coroutinecontext.ContextElement;

public interface ThreadBoundElement extends ContextElement {
}
