// Stands in for kotlinx.serialization's SerialDescriptor under its obfuscated name and members.
package com.p8v;

import java.lang.annotation.Annotation;
import java.util.List;

public interface i0F {
    int goK();

    List<Annotation> h3s(int index);

    Object sET();

    String i0F(int index);
}
