/*
 * Two-valued outcome of an access check: permit or deny.
 */
package com.security;

public enum AccessDecision {
    PERMIT, DENY
}
