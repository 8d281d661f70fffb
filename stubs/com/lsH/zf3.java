// Stands in for kotlin's Function0 under the obfuscated name the merged holders implement.
package com.lsH;

public interface zf3 extends kotlin.jvm.functions.Function0 {
}
