// Stands in for a play-services cast request holder (play-services is not served).
package com.castapi;

public class CastRequestHolder {
    public Object controller;
}
