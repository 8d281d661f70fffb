package com.review

/** Failed review loads in this run. */
object ReviewState {
    @JvmField var errorCount = 0
}
