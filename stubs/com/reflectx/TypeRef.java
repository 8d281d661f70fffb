// Stands in for kotlin's KType as the serializer caches key it.
package com.reflectx;

public class TypeRef {
}
