// Stands in for an unidentified library value transformer.
package com.hooks;

public interface Transformer {
    Object transform(Object value);
}
