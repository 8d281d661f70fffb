// Stands in for an unidentified library value held by a list holder.
package com.values;

public class TypeValue {
}
