/*
 * Two secrecy levels, none or confidential, in declaration order.
 */
package com.security;

public enum SecrecyLevel {
    NONE, CONFIDENTIAL
}
