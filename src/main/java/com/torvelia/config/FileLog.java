package com.torvelia.config;

import android.util.Log;

import com.app.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

/** Appends log lines to files/log/<user id>.log (and logcat); refresh() moves to the current user's file. */
public final class FileLog {
    private static final long KEEP_MS = 7L * 24 * 60 * 60 * 1000;
    private static String fileName = "app.log";
    /** Run after refresh() has deleted the log files older than a week. */
    public static Function0<?> cleanCallback;

    private FileLog() {
    }

    public static synchronized void log(String msg) {
        Log.i("FileLog", msg);
        File dir = new File(AppContext.get().getFilesDir(), "log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(dir, fileName), true)) {
            out.write(System.currentTimeMillis() + " " + msg + "\n");
        } catch (IOException e) {
            Log.w("FileLog", e);
        }
    }

    /** Logs to the current user's file from now on, and deletes week-old log files. */
    public static synchronized void refresh() {
        String id = com.lanberio.UserInfo.getUser().getId();
        fileName = (id.isEmpty() ? "app" : id) + ".log";
        File[] files = new File(AppContext.get().getFilesDir(), "log").listFiles();
        if (files != null) {
            for (File file : files) {
                if (System.currentTimeMillis() - file.lastModified() > KEEP_MS) {
                    file.delete();
                }
            }
        }
        if (cleanCallback != null) {
            cleanCallback.invoke();
        }
    }
}
