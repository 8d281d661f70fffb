package com.core;

/** Start-up work that has finished. */
public final class AppFlags {
    /** The game account sync (user then game profile) has ended. */
    public static volatile boolean ready;

    private AppFlags() {
    }
}
