package com.common;

import kotlin.Lazy;
import com.app.AppConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public abstract class FileUtils {
    /** The article page template, its CSS link tag and its JS script tag. */
    public static final Lazy defaultScheduler = kotlin.LazyKt.lazy(new AppConfigProvider(20));
    public static final Lazy artCss = kotlin.LazyKt.lazy(new AppConfigProvider(21));
    public static final Lazy artJs = kotlin.LazyKt.lazy(new AppConfigProvider(22));

    // Reads the whole stream as UTF-8 text and closes it.
    public static String readStreamAsString(InputStream stream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        // Text is copied in 2048-char chunks, so a stream of any length is read without knowing
        // its size first.
        char[] cArr = new char[2048];
        String string;
        try {
            Reader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
            while (true) {
                int read = reader.read(cArr);
                if (read == -1) {
                    string = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    break;
                }
                stringWriter.write(cArr, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        // Only the success path reaches this close. The catch path has already closed the stream.
        stream.close();
        return string;
    }

    // Returns the path of the named file in the files directory, creating it if needed; empty if that fails.
    public static String getFilePath(String name) {
        File file = new File(com.app.AppContext.get().getFilesDir(), name);
        if (!file.exists()) {
            try {
                // A false result, meaning the file appeared in the meantime, is ignored and the
                // path is still returned.
                file.createNewFile();
            } catch (Throwable th) {
                // Any failure here gives an empty string instead of an exception, so callers must
                // check for it.
                return "";
            }
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }
}
