package com.task

/** A block posted on a TaskScheduler's handler. */
class ScheduledTask(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
