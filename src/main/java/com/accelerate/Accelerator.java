package com.accelerate;

/** The accelerate (ad-free line) state of this run. */
public final class Accelerator {
    public static final Accelerator INSTANCE = new Accelerator();
    public volatile boolean enabled;

    private Accelerator() {
    }
}
