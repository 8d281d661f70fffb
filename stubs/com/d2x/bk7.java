// Stands in for kotlinx.serialization.json.Json (the default instance and encodeToString) under its obfuscated name.
package com.d2x;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class bk7 {
    public static final bk7 sET = new bk7();

    public String AQA(SerializationStrategy serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
