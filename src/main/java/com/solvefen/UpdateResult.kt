package com.solvefen

/** An outcome of the update check or download, reported to the user when it is an error. */
class UpdateResult(override val message: String, val isError: Boolean = false) : RuntimeException(message)
