// Stands in for kotlin.jvm.internal.Lambda under the alias com.common's lambdas extend.
package com.runtime;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
