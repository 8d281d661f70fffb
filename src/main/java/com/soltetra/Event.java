/*
 * Marker interface with no members, used as the argument type of onEvent.
 */
package com.soltetra;

public interface Event {
}
