/*
 * Binds a feedback screen rooted in a LinearLayout to seven typed child views. bind calls the
 * AndroidX child search directly for each required id in turn and throws as soon as one is absent.
 * Only after all are found is the binding constructed and its root stored.
 */
package com.jalnenor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.widget.CenteredTitleBar;
import com.solrenix.film.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is set once by the constructor; rootView is the one field set afterwards, by
 * bind.
 */
public final class FeedbackBinding implements ViewBinding {
    public final TextView btnSubmit;
    public final RecyclerView recyclerView;
    public final CenteredTitleBar toolbar;
    public final TextView txtContact;
    public final EditText txtContent;
    public final TextView txtCount;
    public final TextView txtLogin;
    private LinearLayout rootView;

    /**
     * Parameter order matches bind's lookup order; the four TextViews are easy to swap since they
     * share a type.
     */
    public FeedbackBinding(TextView textView, RecyclerView recyclerView, CenteredTitleBar centeredTitleBar, TextView textView2, EditText editText, TextView textView3, TextView textView4) {
        this.btnSubmit = textView;
        this.recyclerView = recyclerView;
        this.toolbar = centeredTitleBar;
        this.txtContact = textView2;
        this.txtContent = editText;
        this.txtCount = textView3;
        this.txtLogin = textView4;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View view) {
        // i tracks the current id so the final throw can name the first view that was not found.
        int i = R.id.btn_submit;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The id here is R.id.list, and the view found under it fills the recyclerView field.
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.toolbar;
                CenteredTitleBar centeredTitleBar = (CenteredTitleBar) ViewBindings.findChildViewById(view, i);
                if (centeredTitleBar != null) {
                    i = R.id.txt_contact;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.txt_content;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = R.id.txt_count;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.txt_login;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                // All seven lookups succeeded once this check passes.
                                if (textView4 != null) {
                                    // the root view has to be a LinearLayout
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    FeedbackBinding binding = new FeedbackBinding(textView, recyclerView, centeredTitleBar, textView2, editText, textView3, textView4);
                                    binding.rootView = rootLayout;
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown after any failed check, with the full resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
