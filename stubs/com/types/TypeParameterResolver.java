// Stands in for kotlin-reflect's TypeParameterResolver.
package com.types;

public interface TypeParameterResolver {
}
