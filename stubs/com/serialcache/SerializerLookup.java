// Stands in for kotlinx.serialization's internal SerializerCache.
package com.serialcache;

import com.reflectx.ClassRef;
import com.serial.ValueSerializer;

public interface SerializerLookup {
    ValueSerializer lookup(ClassRef type);
}
