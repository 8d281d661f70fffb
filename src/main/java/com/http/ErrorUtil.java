package com.http;

import com.network.ErrorMessages;
import com.torvelia.config.AppLog;

/** The default handler of a failed request: logs its message. */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static String errorMessage(Throwable error) {
        return ErrorMessages.messageOf(error);
    }

    public static void handleHttpError(Throwable error) {
        AppLog.warn("http", String.valueOf(ErrorMessages.messageOf(error)));
    }
}
