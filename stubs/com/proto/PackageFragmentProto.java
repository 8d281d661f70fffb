// Stands in for kotlin-reflect's ProtoBuf.PackageFragment.
package com.proto;

import java.util.List;

public interface PackageFragmentProto {
    List<ClassProto> getClass_List();
}
