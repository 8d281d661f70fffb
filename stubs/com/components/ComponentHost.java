// Stands in for media3's AudioBecomingNoisyManager (its receiver flag is private there).
package com.components;

public class ComponentHost {
    public boolean receiverRegistered;
}
