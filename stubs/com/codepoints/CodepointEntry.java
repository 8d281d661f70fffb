// Stands in for androidx.emoji2's TypefaceEmojiRasterizer (one metadata item of a repo).
package com.codepoints;

import com.tables.TableReader;

public final class CodepointEntry {
    public final Object repo;
    public final int index;
    private final TableReader item = new TableReader();

    public CodepointEntry(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public TableReader metadataItem() {
        return item;
    }
}
