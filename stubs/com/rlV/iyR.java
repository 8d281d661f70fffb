// Stands in for kotlinx.serialization.json's internal printQuoted under an obfuscated name.
package com.rlV;

public final class iyR {
    public static void zf3(String value, StringBuilder sb) {
        sb.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
}
