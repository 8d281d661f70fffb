// Stands in for kotlin-reflect's SourceElement.
package com.support;

public class ClassInfo {
}
