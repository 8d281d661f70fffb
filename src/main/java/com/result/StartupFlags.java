package com.result;

/** Start-up steps that have finished. */
public final class StartupFlags {
    /** The start-up user fetch has ended (whether or not it got a user). */
    public static volatile boolean userLoaded;

    private StartupFlags() {
    }
}
