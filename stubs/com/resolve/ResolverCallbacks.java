// Stands in for kotlin-reflect's ClassDataFinder.
package com.resolve;

import com.names.ClassIdentifier;

public interface ResolverCallbacks {
    ClassResolver findClass(ClassIdentifier classId);
}
