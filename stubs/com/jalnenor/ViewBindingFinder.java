// Stands in for kotlinx.serialization.json's Json { ... } builder function under the name com.app calls.
package com.jalnenor;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ViewBindingFinder {
    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
