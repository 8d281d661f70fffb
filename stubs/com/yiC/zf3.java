// Stands in for kotlin.text.Charsets.UTF_8 under its obfuscated name.
package com.yiC;

import java.nio.charset.Charset;

public final class zf3 {
    public static final Charset zf3 = kotlin.text.Charsets.UTF_8;
}
