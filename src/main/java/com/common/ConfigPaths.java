package com.common;

import android.os.Environment;

/** Where the user config file is kept: the public Downloads directory. */
public final class ConfigPaths {
    public static final String directory = Environment.DIRECTORY_DOWNLOADS;

    private ConfigPaths() {
    }
}
