/*
 * Empty final class with no members, constants or state.
 */
package com.solvefen;

public final class UpdateConstants {}
