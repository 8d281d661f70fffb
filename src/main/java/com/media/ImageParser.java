package com.media;

import com.torvelia.config.AppLog;

/** The magnet list callback's debug log: writes the label and value to the app log. */
public final class ImageParser {
    public static void logStatus(String label, boolean value) {
        AppLog.log(label + value);
    }
}
