// Stands in for androidx.emoji2's flatbuffer MetadataList.
package com.emoji;

import com.tables.TableReader;

public class TableBuffer extends TableReader {
}
