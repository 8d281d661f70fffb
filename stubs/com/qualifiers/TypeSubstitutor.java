// Stands in for kotlin-reflect's JavaTypeQualifiersByElementType.
package com.qualifiers;

public class TypeSubstitutor {
}
