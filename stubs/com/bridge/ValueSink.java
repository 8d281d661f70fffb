// Stands in for an unidentified library sink that takes an index and a value.
package com.bridge;

import java.io.Serializable;

public interface ValueSink {
    void send(int index, Serializable value);
}
