/*
 * Binds the views of a settings screen whose root is a LinearLayout, giving typed public fields
 * for twenty-one child views. The static bind method looks up each required child by resource id
 * in a fixed order and stops at the first one that is absent. Only when all are present does it
 * build the binding through the constructor and then store the root. Every lookup goes through the
 * nested LazyFactory helper, which delegates to the AndroidX child search. Callers must pass the
 * already inflated root of the matching layout, because bind neither inflates nor creates any
 * view.
 */
package com.jalnenor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.bk.BKFrameLayout;
import com.base.bk.BKLinearLayout;
import com.base.bk.BKTextView;
import com.base.widget.CenteredTitleBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.solrenix.film.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and adds no behavior to the views; every field except the root is final
 * and assigned once in the constructor.
 */
public final class DownloadSettingsBinding implements ViewBinding {
    /**
     * Filled from R.id.btn_cancel; btnLoad and imgLoad come from R.id.btn_load and R.id.img_load.
     */
    public final BKTextView btnCancel;
    public final BKTextView btnLoad;
    public final ShapeableImageView imgLoad;
    /**
     * The three frame layouts are looked up under R.id.lyt_doh, R.id.lyt_line and R.id.lyt_static,
     * so the lyt_ prefix in the ids maps to the layout prefix in these names.
     */
    public final BKFrameLayout layoutDoh;
    public final BKFrameLayout layoutLine;
    public final BKFrameLayout layoutStatic;
    /**
     * Filled from R.id.lyt_static_host; layoutTxt and layoutTxtRemote come from R.id.lyt_txt and
     * R.id.lyt_txt_remote in that order.
     */
    public final BKLinearLayout layoutStaticHost;
    public final BKLinearLayout layoutTxt;
    public final BKLinearLayout layoutTxtRemote;
    /**
     * Taken from R.id.toolbar, which must be a CenteredTitleBar or the cast in bind throws
     * ClassCastException.
     */
    public final CenteredTitleBar toolbar;
    public final TextView txtDoh;
    public final TextView txtGroup;
    public final TextView txtHost;
    public final TextView txtLine;
    public final TextView txtLineTip;
    public final TextView txtLoadTip;
    /**
     * The only editable text field in this binding, taken from R.id.txt_path as a
     * TextInputEditText.
     */
    public final TextInputEditText txtPath;
    /**
     * Taken from R.id.txt_select_group; the cast in bind needs that view to be an
     * AutoCompleteTextView.
     */
    public final AutoCompleteTextView txtSelectGroup;
    public final TextView txtStaticTip;
    public final TextView txtTxt;
    public final TextView txtTxtRemote;
    /**
     * Not final and not a constructor argument: only bind assigns it, right after construction.
     */
    private LinearLayout rootView;

    /** The binding's lookups, under the name the bind code uses. */
    private static final class LazyFactory {
        /**
         * Searches below the given view for the id, so the root itself is not matched, and returns
         * null when nothing is found; each caller casts the result to the type it expects.
         */
        static View findView(View view, int id) {
            return ViewBindings.findChildViewById(view, id);
        }
    }

    /**
     * Arguments map to fields in declaration order, which is also the order bind finds them in;
     * swapping two arguments of the same type, such as the nine TextViews, still compiles but
     * binds the wrong views.
     */
    public DownloadSettingsBinding(BKTextView bkTextView, BKTextView bkTextView2, ShapeableImageView shapeableImageView, BKFrameLayout bkFrameLayout, BKFrameLayout bkFrameLayout2, BKFrameLayout bkFrameLayout3, BKLinearLayout bkLinearLayout, BKLinearLayout bkLinearLayout2, BKLinearLayout bkLinearLayout3, CenteredTitleBar centeredTitleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextInputEditText textInputEditText, AutoCompleteTextView autoCompleteTextView, TextView textView7, TextView textView8, TextView textView9) {
        this.btnCancel = bkTextView;
        this.btnLoad = bkTextView2;
        this.imgLoad = shapeableImageView;
        this.layoutDoh = bkFrameLayout;
        this.layoutLine = bkFrameLayout2;
        this.layoutStatic = bkFrameLayout3;
        this.layoutStaticHost = bkLinearLayout;
        this.layoutTxt = bkLinearLayout2;
        this.layoutTxtRemote = bkLinearLayout3;
        this.toolbar = centeredTitleBar;
        this.txtDoh = textView;
        this.txtGroup = textView2;
        this.txtHost = textView3;
        this.txtLine = textView4;
        this.txtLineTip = textView5;
        this.txtLoadTip = textView6;
        this.txtPath = textInputEditText;
        this.txtSelectGroup = autoCompleteTextView;
        this.txtStaticTip = textView7;
        this.txtTxt = textView8;
        this.txtTxtRemote = textView9;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view that bind was given, already cast to LinearLayout.
        return rootView;
    }

    /**
     * Returns a binding only if all twenty-one stored views plus R.id.lyt_btn are found under the
     * given view; otherwise it throws.
     */
    @NonNull
    public static DownloadSettingsBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so when a check fails and control falls
        // through to the throw, the message names exactly the first missing view; for example if
        // btn_load is absent, i is R.id.btn_load when the throw runs.
        int i = R.id.btn_cancel;
        // A view found under the id but of another class fails this cast with ClassCastException
        // instead of the missing-view error.
        BKTextView bkTextView = (BKTextView) LazyFactory.findView(view, i);
        if (bkTextView != null) {
            i = R.id.btn_load;
            BKTextView bkTextView2 = (BKTextView) LazyFactory.findView(view, i);
            if (bkTextView2 != null) {
                i = R.id.img_load;
                ShapeableImageView shapeableImageView = (ShapeableImageView) LazyFactory.findView(view, i);
                if (shapeableImageView != null) {
                    // lyt_btn must exist but is kept in no field; taking it out of the layout
                    // still makes bind throw.
                    i = R.id.lyt_btn;
                    if ((LinearLayout) LazyFactory.findView(view, i) != null) {
                        i = R.id.lyt_doh;
                        BKFrameLayout bkFrameLayout = (BKFrameLayout) LazyFactory.findView(view, i);
                        if (bkFrameLayout != null) {
                            i = R.id.lyt_line;
                            BKFrameLayout bkFrameLayout2 = (BKFrameLayout) LazyFactory.findView(view, i);
                            if (bkFrameLayout2 != null) {
                                i = R.id.lyt_static;
                                BKFrameLayout bkFrameLayout3 = (BKFrameLayout) LazyFactory.findView(view, i);
                                if (bkFrameLayout3 != null) {
                                    i = R.id.lyt_static_host;
                                    BKLinearLayout bkLinearLayout = (BKLinearLayout) LazyFactory.findView(view, i);
                                    if (bkLinearLayout != null) {
                                        i = R.id.lyt_txt;
                                        BKLinearLayout bkLinearLayout2 = (BKLinearLayout) LazyFactory.findView(view, i);
                                        if (bkLinearLayout2 != null) {
                                            i = R.id.lyt_txt_remote;
                                            BKLinearLayout bkLinearLayout3 = (BKLinearLayout) LazyFactory.findView(view, i);
                                            if (bkLinearLayout3 != null) {
                                                i = R.id.toolbar;
                                                CenteredTitleBar centeredTitleBar = (CenteredTitleBar) LazyFactory.findView(view, i);
                                                if (centeredTitleBar != null) {
                                                    i = R.id.txt_doh;
                                                    TextView textView = (TextView) LazyFactory.findView(view, i);
                                                    if (textView != null) {
                                                        i = R.id.txt_group;
                                                        TextView textView2 = (TextView) LazyFactory.findView(view, i);
                                                        if (textView2 != null) {
                                                            i = R.id.txt_host;
                                                            TextView textView3 = (TextView) LazyFactory.findView(view, i);
                                                            if (textView3 != null) {
                                                                i = R.id.txt_line;
                                                                TextView textView4 = (TextView) LazyFactory.findView(view, i);
                                                                if (textView4 != null) {
                                                                    i = R.id.txt_line_tip;
                                                                    TextView textView5 = (TextView) LazyFactory.findView(view, i);
                                                                    if (textView5 != null) {
                                                                        i = R.id.txt_load_tip;
                                                                        TextView textView6 = (TextView) LazyFactory.findView(view, i);
                                                                        if (textView6 != null) {
                                                                            i = R.id.txt_path;
                                                                            TextInputEditText textInputEditText = (TextInputEditText) LazyFactory.findView(view, i);
                                                                            if (textInputEditText != null) {
                                                                                i = R.id.txt_select_group;
                                                                                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) LazyFactory.findView(view, i);
                                                                                if (autoCompleteTextView != null) {
                                                                                    i = R.id.txt_static_tip;
                                                                                    TextView textView7 = (TextView) LazyFactory.findView(view, i);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.txt_txt;
                                                                                        TextView textView8 = (TextView) LazyFactory.findView(view, i);
                                                                                        if (textView8 != null) {
                                                                                            i = R.id.txt_txt_remote;
                                                                                            TextView textView9 = (TextView) LazyFactory.findView(view, i);
                                                                                            // Reaching this point means every lookup above
                                                                                            // succeeded.
                                                                                            if (textView9 != null) {
                                                                                                // the root view has to be a LinearLayout
                                                                                                LinearLayout rootLayout = (LinearLayout) view;
                                                                                                // The constructor gets only child views; the root is
                                                                                                // attached separately on the next line.
                                                                                                DownloadSettingsBinding binding = new DownloadSettingsBinding(bkTextView, bkTextView2, shapeableImageView, bkFrameLayout, bkFrameLayout2, bkFrameLayout3, bkLinearLayout, bkLinearLayout2, bkLinearLayout3, centeredTitleBar, textView, textView2, textView3, textView4, textView5, textView6, textInputEditText, autoCompleteTextView, textView7, textView8, textView9);
                                                                                                binding.rootView = rootLayout;
                                                                                                return binding;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the saved id into a full
        // resource name for the message, which is a NullPointerException even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
