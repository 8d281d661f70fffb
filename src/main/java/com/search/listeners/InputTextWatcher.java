/*
 * Reacts to text edits for several screens, with the integer kind fixed at construction choosing
 * the owner type and the reaction. Kinds 0 to 6 act in onTextChanged, any other kind acts only in
 * afterTextChanged, and beforeTextChanged does nothing for any kind. Most kinds set a control's
 * visibility, enabled state or alpha from whether the text, usually trimmed, is empty, and kind 5
 * refreshes a character-count label. The target is cast on each edit, so a kind paired with the
 * wrong owner fails with ClassCastException when that kind's branch first runs.
 */
package com.search.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jalnenor.InputDialogBinding;
import com.jalnenor.InputPanelBinding;
import com.c.ui.widget.ClearEditText;
import com.google.android.material.search.SearchView;
import com.solrenix.film.user.ui.RedeemCodeActivity;
import com.solrenix.film.video.R;
import com.solrenix.film.video.ui.discover.VodSearchActivity;
import com.solrenix.film.video.ui.video.VideoReportActivity;
import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {

    /**
     * Fixed at construction; chooses the branch in each callback.
     */
    public final int kind;
    /**
     * Owner whose views are updated; its expected type depends on kind.
     */
    public final Object target;


    public InputTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Has no body and is not called from this class.
     */
    private final void clearEditableState(Editable editable) {
    }

    private final void onEditableCommitted(Editable editable) {
    }

    private final void onEditableEdited(Editable editable) {
    }

    private final void onEditableModified(Editable editable) {
    }

    private final void onEditableReplaced(Editable editable) {
    }

    private final void onEditableSettled(Editable editable) {
    }

    private final void onEditableUpdated(Editable editable) {
    }

    private final void onSequenceAdded(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceCleared(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceEdited(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceInserted(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequencePasted(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceRemoved(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceReplaced(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceTrimmed(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSequenceTyped(int start, int before, int count, CharSequence charSequence) {
    }


    /**
     * Only kinds outside 0 to 6 reach the ClearEditText branch, which refreshes the clear icon
     * after each edit.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                ClearEditText clearEditText = (ClearEditText) this.target;
                clearEditText.updateClearIcon();
                break;
        }
    }

    /**
     * Every kind falls through to a bare break, so nothing happens before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Starting values are used when a branch does not override them: half alpha, GONE (8)
        // visibility, empty input for null text, and enabled.
        float alpha = 0.5f;
        int hintVisibility = 8;
        String input = "";
        int clearVisibility = 8;
        Object owner = this.target;
        boolean enabled = true;
        switch (this.kind) {
            case 0:
                // Example: typing "a" gives length 1 and VISIBLE (0), and clearing the field
                // leaves GONE (8).
                if (charSequence.length() > 0) {
                    clearVisibility = 0;
                }
                ((SearchView) owner).clearButton.setVisibility(clearVisibility);
                break;
            case 1:
                VodSearchActivity vodSearchActivity = (VodSearchActivity) owner;
                // Reads the keyword from the activity rather than from charSequence.
                CharSequence keyword = vodSearchActivity.getKeyword();
                // The clear control shows only when the search input has focus and the keyword is
                // non-empty.
                if (!vodSearchActivity.getSearchHeader().searchInput.hasFocus() || keyword.length() <= 0) {
                    enabled = false;
                }
                vodSearchActivity.getSearchHeader().setClearVisible(enabled);
                // Any edit while results are shown resets them, so stale results are not left on
                // screen.
                if (vodSearchActivity.getSearchHeader().showingResult) {
                    vodSearchActivity.resetResult();
                }
                // An empty keyword switches the header to state 1.
                if (keyword.length() == 0) {
                    vodSearchActivity.getSearchHeader().switchState(1);
                    break;
                }
                break;
            case 2:
                // Null text, or a null at any trimming step, leaves input as the empty string, so
                // the length checks below need no null guard.
                if (charSequence != null) {
                    CharSequence trimmed = StringsKt.trim(charSequence);
                    if (trimmed != null) {
                        String trimmedText = trimmed.toString();
                        if (trimmedText != null) {
                            input = trimmedText;
                        }
                    }
                }
                InputPanelBinding panelBinding = (InputPanelBinding) owner;
                // Example: "  hi " trims to "hi", which enables the button at full alpha, while "
                // " trims to "" and disables it at 0.5 alpha.
                panelBinding.sendButton.setEnabled(input.length() > 0);
                android.view.View sendButton = panelBinding.sendButton;
                if (input.length() > 0) {
                    alpha = 1.0f;
                }
                sendButton.setAlpha(alpha);
                break;
            case 3:
                if (charSequence != null) {
                    CharSequence trimmed = StringsKt.trim(charSequence);
                    if (trimmed != null) {
                        String trimmedText = trimmed.toString();
                        if (trimmedText != null) {
                            input = trimmedText;
                        }
                    }
                }
                InputDialogBinding dialogBinding = (InputDialogBinding) owner;
                // Follows the same trimmed-emptiness rule as kind 2, applied to the dialog's
                // submit button.
                dialogBinding.submitButton.setEnabled(input.length() > 0);
                android.widget.Button submitButton = dialogBinding.submitButton;
                if (input.length() > 0) {
                    alpha = 1.0f;
                }
                submitButton.setAlpha(alpha);
                break;
            case 4:
                if (charSequence != null) {
                    CharSequence trimmed = StringsKt.trim(charSequence);
                    if (trimmed != null) {
                        String trimmedText = trimmed.toString();
                        if (trimmedText != null) {
                            input = trimmedText;
                        }
                    }
                }
                RedeemCodeActivity redeemCodeActivity = (RedeemCodeActivity) owner;
                TextView redeemButton = redeemCodeActivity.getBinding().getSubmitButton();
                // Only the enabled state changes here, and alpha is left as it is.
                if (input.length() <= 0) {
                    enabled = false;
                }
                redeemButton.setEnabled(enabled);
                break;
            case 5:
                VideoReportActivity videoReportActivity = (VideoReportActivity) owner;
                // Counts the content input's own text, trimmed, rather than charSequence, so
                // leading and trailing spaces do not count.
                Editable text = ((EditText) videoReportActivity.contentInput.getValue()).getText();
                int length = StringsKt.trim(text).toString().length();
                TextView textView = (TextView) videoReportActivity.countText.getValue();
                String tip = videoReportActivity.getString(R.string.common_input_tip_count);
                // Example: "  abc " gives 3, which is passed as the only format argument to the
                // tip string.
                textView.setText(String.format(tip, length));
                break;
            case 6:
                androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) owner;
                charSequence.toString();
                break;
        }
    }
}
