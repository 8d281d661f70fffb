// Stands in for ZXing's NotFoundException (its constructor is private).
package com.scan;

public final class ScanNotFoundException extends Exception {
}
