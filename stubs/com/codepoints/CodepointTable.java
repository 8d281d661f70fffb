// Stands in for androidx.emoji2's package-private MetadataRepo.Node.
package com.codepoints;

import android.util.SparseArray;

public final class CodepointTable {
    private final SparseArray<CodepointTable> children;
    public CodepointEntry entry;

    public CodepointTable(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /**
     * Stores the entry here, where emoji2 adds a child node per codepoint.
     */
    public void put(CodepointEntry entry, int start, int end) {
        this.entry = entry;
    }
}
