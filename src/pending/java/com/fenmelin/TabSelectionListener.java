package com.fenmelin;

import com.google.android.material.tabs.AQA;

/**
 * Reselecting the already selected tab has its own callback, separate from a selection change.
 */
public interface TabSelectionListener {
    void onTabReselected(AQA tab);

    void onTabSelected(AQA tab);

    void onTabUnselected(AQA tab);
}
