// Stands in for kotlin-reflect's ProtoBuf.Class.
package com.proto;

public interface ClassProto {
    int getFqName();
}
