/*
 * No methods; AdStartInvoker casts instances to ControllerEventHandler to use them.
 */
package com.listeners;

public interface ControllerEventSink {
}
