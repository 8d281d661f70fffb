package com.solvefen

import com.cinema.CallbackDispatcher
import java.io.File

/** Checks a downloaded package against the MD5 hash the server gave for it. */
object HashChecker {
    /** (file, hash) -> whether the file's MD5 equals the hash. */
    @JvmField
    var hashMatcher: Function2<Any?, Any?, Any?> = CallbackDispatcher(12)

    /** A file that does not match is deleted. */
    fun verify(file: File, hash: String): Boolean = FileVerifier(this).invoke(file, hash)
}
