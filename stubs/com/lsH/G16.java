// Stands in for kotlin's Function1 under the obfuscated name the merged holders implement.
package com.lsH;

public interface G16 extends kotlin.jvm.functions.Function1 {
}
