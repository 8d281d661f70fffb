/*
 * Callbacks for a tab being selected, unselected or reselected.
 */
package com.fenmelin;

import com.google.android.material.tabs.TabLayout.Tab;

public interface TabSelectionListener {
    void onTabReselected(Tab tab);

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);
}
