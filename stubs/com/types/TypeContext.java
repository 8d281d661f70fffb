// Stands in for kotlin-reflect's LazyJavaResolverContext components.
package com.types;

public class TypeContext {
}
