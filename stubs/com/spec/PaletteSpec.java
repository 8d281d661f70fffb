// Stands in for an unidentified library palette spec (its size).
package com.spec;

public class PaletteSpec {
    public int size;
}
