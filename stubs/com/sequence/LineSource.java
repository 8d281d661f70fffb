// Stands in for kotlin.io's LinesSequence (the lines of a BufferedReader).
package com.sequence;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineSource implements kotlin.sequences.Sequence<String> {
    private final BufferedReader reader;

    public LineSource(BufferedReader reader, int kind) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return kotlin.io.TextStreamsKt.lineSequence(reader).iterator();
    }
}
