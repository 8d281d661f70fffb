package com.device;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The /proc/cpuinfo entries the device report keeps, read once at start-up. */
public final class CpuInfo {
    public static final List<String> keys = Arrays.asList("Hardware", "Processor", "model name", "CPU architecture");
    public static volatile Map<String, String> values = Collections.emptyMap();

    private CpuInfo() {
    }
}
