/*
 * Dialog dismiss listener whose kind decides what happens to the target object. Kind 0 flags an
 * update session's download task as cancelled. Kinds 1, 4, 6, 7 and the default pass a dialog's
 * stored result to its onResult callback. Kinds 1, 2, 3 and 5 hide the soft keyboard of a dialog's
 * input field. The target is cast to the type its kind expects, so a mismatched pair fails with
 * ClassCastException only when the dialog is dismissed.
 */
package com.solvefen;

import android.content.DialogInterface;

import com.c.lib.separatededittext.SeparatedEditText;
import com.code.CodeInputDialog;
import com.databinding.PromptBinding;
import com.dialogs.ConfirmDialog;
import com.dialogs.EditDialog;
import com.dialogs.OptionDialog;
import com.dialogs.ResultDialog;
import com.dialogs.SelectDialog;
import com.dialogs.TextInputDialog;
import com.lantavel.KeyboardUtils;
import com.prompt.PromptDialog;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any kind other than 0 to 7 is treated as an OptionDialog.
        switch (kind) {
            // Writes the task's volatile cancelled flag, so other threads see the write at once.
            case 0:
                ((UpdateSession) target).task.cancelled = true;
                return;
            case 1:
                {
                    PromptDialog prompt = (PromptDialog) target;
                    // Reports the prompt's boolean result first, then hides the keyboard of its
                    // input.
                    prompt.onResult.invoke(Boolean.valueOf(prompt.result));
                    KeyboardUtils.hideKeyboard(((PromptBinding) prompt.binding.getValue()).input);
                    return;
                }
            case 2:
                {
                    CodeInputDialog codeDialog = (CodeInputDialog) target;
                    // Clears the entered code before the keyboard is hidden.
                    codeDialog.getBinding().codeInput.setText("");
                    SeparatedEditText codeInput = codeDialog.getBinding().codeInput;
                    KeyboardUtils.hideKeyboard(codeDialog.getBinding().codeInput);
                    return;
                }
            case 3:
                KeyboardUtils.hideKeyboard(((TextInputDialog) target).getBinding().input);
                return;
            case 4:
                {
                    // Result, confirm, select and option dialogs each pass their stored result
                    // field to onResult as it stands.
                    ResultDialog resultDialog = (ResultDialog) target;
                    resultDialog.onResult.invoke(resultDialog.result);
                    return;
                }
            case 5:
                KeyboardUtils.hideKeyboard(((EditDialog) target).getBinding().input);
                return;
            case 6:
                {
                    ConfirmDialog confirmDialog = (ConfirmDialog) target;
                    confirmDialog.onResult.invoke(confirmDialog.result);
                    return;
                }
            case 7:
                {
                    SelectDialog selectDialog = (SelectDialog) target;
                    selectDialog.onResult.invoke(selectDialog.result);
                    return;
                }
            default:
                {
                    OptionDialog optionDialog = (OptionDialog) target;
                    optionDialog.onResult.invoke(optionDialog.result);
                    return;
                }
        }
    }
}
