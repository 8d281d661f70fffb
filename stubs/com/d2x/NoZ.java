// Stands in for kotlinx.serialization.json.JsonElement under its obfuscated name (JsonObject.toString entries).
package com.d2x;

public abstract class NoZ {
}
