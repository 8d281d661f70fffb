// Stands in for kotlin.collections' singleOrNull under its obfuscated name.
package com.K3U;

import java.util.List;

public final class QBN {
    public static Object Z7Q(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }
}
