// Stands in for kotlin's Function2 under the obfuscated name com.app's binders use.
package com.lsH;

public interface WeQ extends kotlin.jvm.functions.Function2 {
}
