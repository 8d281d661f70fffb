// Stands in for kotlin.jvm.internal.Lambda (the base of compiled lambdas) under its obfuscated name.
package com.zCp;

public abstract class CN3 extends kotlin.jvm.internal.Lambda {
    protected CN3(int arity) {
        super(arity);
    }
}
