// Stands in for appcompat's SupportActionModeWrapper with its wrapped mode visible.
package com.actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

import com.support.ActionModeHost;

public class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionModeHost wrapped;

    public ActionModeWrapper(Context context, ActionModeHost wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }
}
