// Stands in for kotlinx.serialization.json's internal printQuoted.
package com.serialization;

public final class JsonStrings {
    public static void printQuoted(String value, StringBuilder sb) {
        sb.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
}
