/*
 * Marker interface declaring no methods; nothing shown implements it.
 */
package com.listeners;

public interface CompletionListener {
}
