// Stands in for kotlinx.serialization's `nullable` serializer wrapper (NullableSerializer is internal).
package com.serializerwrap;

import com.serializers.ValueSerializer;

public final class NullableSerializers {
    public static final class Nullable implements ValueSerializer {
        public final ValueSerializer inner;

        Nullable(ValueSerializer inner) {
            this.inner = inner;
        }
    }

    public static ValueSerializer wrap(ValueSerializer serializer) {
        // Skips its own wrapper only; kotlinx checks descriptor.isNullable.
        return serializer instanceof Nullable ? serializer : new Nullable(serializer);
    }
}
