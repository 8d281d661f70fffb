// Stands in for kotlinx.serialization.json's internal naming-strategy check (nothing to check here).
package com.rlV;

public final class WeQ {
    public static void WeQ(Object json, Object descriptor) {
    }
}
