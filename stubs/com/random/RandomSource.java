// Stands in for kotlin.random.Random's default instance.
package com.random;

public final class RandomSource {
    public static final kotlin.random.Random Default = kotlin.random.Random.Default;
}
