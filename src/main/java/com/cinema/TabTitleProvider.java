package com.cinema;

/**
 * The tab configuration of one screen for com.fenmelin.TabLayoutMediator: kind picks how first
 * and second are read to title and style each tab.
 */
public final class TabTitleProvider {
    public final Object first;
    public final Object second;
    public final int kind;

    public TabTitleProvider(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
