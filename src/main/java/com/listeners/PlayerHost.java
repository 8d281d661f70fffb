/*
 * No methods; controller views cast their host to ControllerEventHandler.
 */
package com.listeners;

public interface PlayerHost {
}
