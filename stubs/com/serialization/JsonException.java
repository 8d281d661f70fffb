// Stands in for kotlinx.serialization.json's internal JsonException.
package com.serialization;

import kotlinx.serialization.SerializationException;

public class JsonException extends SerializationException {
    public JsonException(String message) {
        super(message);
    }
}
