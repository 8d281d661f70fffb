// Stands in for androidx.emoji2's flatbuffer Table (field offsets over a ByteBuffer).
package com.tables;

import java.nio.ByteBuffer;

public class TableReader {
    public Object buffer;
    public int position;

    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
