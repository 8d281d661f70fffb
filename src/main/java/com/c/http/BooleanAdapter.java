/*
 * Moshi adapter that reads a boolean from a JSON boolean, number or string and writes a JSON
 * boolean.
 */
package com.c.http;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/** Booleans the server may send as true/false, 1/0 or "1"/"true". */
public final class BooleanAdapter extends JsonAdapter<Boolean> {
    @Override
    public Boolean fromJson(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // nextInt throws on a value that is not an Int, e.g. 1.5.
                return reader.nextInt() != 0;
            case STRING: {
                String s = reader.nextString();
                // Any other string, such as "yes" or "0", reads as false.
                return s.equals("1") || s.equalsIgnoreCase("true");
            }
            default:
                // Null, objects and arrays are consumed and read as false, keeping the reader in
                // step.
                reader.skipValue();
                return false;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Boolean value) throws IOException {
        // A null Boolean is written as false.
        writer.value(value != null && value);
    }
}
