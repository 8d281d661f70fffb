// Stands in for a kotlin-reflect type-alias descriptor compared by equality.
package com.support;

public class FeatureDescriptor {
}
