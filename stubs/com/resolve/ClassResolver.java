// Stands in for kotlin-reflect's ClassData (resolver, proto, version, source).
package com.resolve;

import com.metadata.MetadataVersion;
import com.nameresolver.NameResolver;
import com.proto.ClassProto;
import com.support.ClassInfo;

/**
 * Equality here is identity, unlike kotlin-reflect's data class, which compares all four fields.
 */
public final class ClassResolver {
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final MetadataVersion metadataVersion;
    public final ClassInfo source;

    public ClassResolver(NameResolver nameResolver, ClassProto classProto, MetadataVersion metadataVersion, ClassInfo source) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.source = source;
    }
}
