// Stands in for ZXing's NotFoundException (its constructor is private).
package com.scanerror;

public final class PatternNotFoundException extends Exception {
    private static final PatternNotFoundException INSTANCE = new PatternNotFoundException();

    public static PatternNotFoundException getNotFoundInstance() {
        return INSTANCE;
    }
}
