// Stands in for kotlinx.serialization.json's internal naming-strategy check (nothing to check here).
package com.serialization;

public final class JsonNaming {
    public static void checkNamingStrategy(Object json, Object descriptor) {
    }
}
