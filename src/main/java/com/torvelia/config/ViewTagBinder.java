package com.torvelia.config;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Views tagged (under tagKey) with a String key, held weakly while attached; each gets the value
 * stored for its key, or defaultValue.
 */
public abstract class ViewTagBinder {
    public final int tagKey;
    public final Object defaultValue;
    public final Map<String, WeakReference<View>> views = new HashMap<>();
    public final Map<String, Object> values = new HashMap<>();

    protected ViewTagBinder(int tagKey, Object defaultValue) {
        this.tagKey = tagKey;
        this.defaultValue = defaultValue;
    }

    public abstract void applyValue(View view, Object value);
}
