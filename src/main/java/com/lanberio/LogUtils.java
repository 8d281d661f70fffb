package com.lanberio;

/** The names ActionHandler logs errors under; the log itself is ErrorLogger's. */
final class LogUtils {
    private LogUtils() {
    }

    static void error(String prefix, String message) {
        ErrorLogger.log(prefix, message);
    }

    static void logThrowable(Throwable error, String name, String prefix, Throwable cause) {
        ErrorLogger.logError(error, name, prefix, cause);
    }

    static void logValue(int value, String label) {
        ErrorLogger.log(value, label);
    }
}
