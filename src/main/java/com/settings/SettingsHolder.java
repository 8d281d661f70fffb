/*
 * Holds one process-wide MMKV store opened under the ID settings.
 */
package com.settings;

import com.tencent.mmkv.MMKV;

/** The app settings store. */
public final class SettingsHolder {
    public static final MMKV current = MMKV.mmkvWithID("settings");

    private SettingsHolder() {
    }
}
