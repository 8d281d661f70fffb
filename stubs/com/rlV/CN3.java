// Stands in for kotlinx.serialization.json's internal JsonException.
package com.rlV;

import kotlinx.serialization.SerializationException;

public class CN3 extends SerializationException {
    public CN3(String message) {
        super(message);
    }
}
