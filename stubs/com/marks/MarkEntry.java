// Stands in for Compose's pointer-input change entry (id and mark) (Compose is not served).
package com.marks;

public class MarkEntry {
    public long id;
    public boolean marked;
}
