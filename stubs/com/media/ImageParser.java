// Stands in for the debug log the minifier left as ImageParser.logStatus in the magnet list
// callback: it writes the label and value to the app log.
package com.media;

import com.torvelia.config.AppLog;

public final class ImageParser {
    public static void logStatus(String label, boolean value) {
        AppLog.log(label + value);
    }
}
