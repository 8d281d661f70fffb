// Stands in for kotlin.io's writing of a string to a stream in a charset, under an obfuscated name.
package com.go6;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class zf3 {
    public static void ioI(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }
}
