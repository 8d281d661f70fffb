// Stands in for an unidentified library holder of a ValueSink.
package com.preview;

public class PreviewHost {
    public Object sink;
}
