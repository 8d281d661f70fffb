// Stands in for an unidentified library player holder whose engine ScrollRunnable kind 5 moves.
package com.playerstate;

public class PlayerHost {
    public Object engine;
}
