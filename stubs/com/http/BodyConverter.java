// Stands in for retrofit2.Converter.
package com.http;

public interface BodyConverter {
    Object convert(Object value);
}
