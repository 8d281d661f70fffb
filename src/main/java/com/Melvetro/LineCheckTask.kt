/*
 * Runs LineChecker.check with false as a suspending call and returns its result.
 */
package com.Melvetro

import com.util.LineChecker

internal suspend fun lineCheckTask(): Boolean =
    LineChecker.check(false)
