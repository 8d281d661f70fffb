/*
 * Click handler for the update dialog's two actions; the order of constructor arguments picks the
 * action. (dialog, session) starts the update: it calls the session callback with the update info
 * and download task, then disables the clicked view. (session, dialog) ignores the update: it
 * cancels the task, saves the update's hash as ignored and dismisses the dialog.
 */
package com.solvefen;

import android.app.Dialog;
import android.view.View;

import com.c.update.UpdateInfo;
import kotlin.reflect.KProperty;

public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateDialog dialog;
    public final UpdateSession agent;

    /**
     * Ignores this update.
     */
    public UpdateClickListener(UpdateSession agent, UpdateDialog dialog) {
        kind = 1;
        this.agent = agent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Runs the dialog's init again before handing off to the callback.
                    this.dialog.init();
                    UpdateSession agent = this.agent;
                    UpdateInfo info = agent.info;
                    agent.callback.invoke(info, agent.task);
                    // Disabled and dimmed to half opacity, so another tap does not call the
                    // callback again.
                    view.setEnabled(false);
                    view.setAlpha(0.5F);
                    return;
                }
            default:
                {
                    UpdateSession agent = this.agent;
                    Dialog dialog = this.dialog;
                    agent.task.cancelled = true;
                    UpdateSettings settings = UpdateSettings.INSTANCE;
                    String hash = agent.info.getHash();
                    // Index 0 of the delegated properties is the ignored-hash setting.
                    KProperty property = UpdateSettings.delegatedProperties[0];
                    UpdateSettings.ignoredHashProperty.setValue(settings, property, hash);
                    // Dismissing also fires the DismissAction set in UpdateDialogHandler, which
                    // sets the same cancelled flag again.
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Starts the update.
     */
    public UpdateClickListener(UpdateDialog dialog, UpdateSession agent) {
        kind = 0;
        this.dialog = dialog;
        this.agent = agent;
    }
}
