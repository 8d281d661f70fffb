/*
 * Binds HashChecker.verify as a function of a file and an expected hash. The result is true only
 * when the file exists and hashMatcher accepts it; a file that fails the check is deleted.
 */
package com.solvefen;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.io.File;

/**
 * Reference to {@code HashChecker.verify}: a file whose hash does not match is deleted.
 */
public final class FileVerifier extends FunctionReferenceImpl implements Function2 {
    public FileVerifier(Object obj) {
        super(2, obj, HashChecker.class, "verify", "verify(Ljava/io/File;Ljava/lang/String;)Z", 0);
    }

    public final Boolean invoke(File p0, String p1) {
        // A missing file returns false without calling the matcher.
        boolean exists = p0.exists();
        boolean verified = false;
        if (exists) {
            if ((Boolean) HashChecker.hashMatcher.invoke(p0, p1)) {
                verified = true;
            } else {
                // A mismatch deletes the file and still returns false.
                p0.delete();
            }
        }
        return verified;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The generic entry point casts and delegates, so arguments of the wrong type throw
        // ClassCastException.
        return invoke((File) o, (String) o1);
    }
}
