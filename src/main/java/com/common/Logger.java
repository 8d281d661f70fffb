package com.common;

import com.torvelia.config.AppLog;

/** The name com.lanberio's handlers log under; the log itself is AppLog's. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String msg) {
        AppLog.debug(msg);
    }
}
