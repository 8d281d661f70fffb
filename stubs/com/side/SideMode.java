// Stands in for EasyFloat's SidePattern (EasyFloat is not served).
package com.side;

public enum SideMode {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM
}
