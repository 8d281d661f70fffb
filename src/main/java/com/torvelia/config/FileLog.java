package com.torvelia.config;

import android.util.Log;

import com.app.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends log lines to files/log/app.log (and logcat). */
public final class FileLog {
    private FileLog() {
    }

    public static synchronized void log(String msg) {
        Log.i("FileLog", msg);
        File dir = new File(AppContext.get().getFilesDir(), "log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(dir, "app.log"), true)) {
            out.write(System.currentTimeMillis() + " " + msg + "\n");
        } catch (IOException e) {
            Log.w("FileLog", e);
        }
    }
}
