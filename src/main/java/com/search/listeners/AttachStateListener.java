/*
 * Routes View attach and detach callbacks to one owner object, with the integer kind fixed at
 * construction choosing which owner type and which action. For kinds 0, 1 and 4, attaching
 * registers accessibility listeners on the owner's accessibility manager and detaching removes the
 * same listeners, so they stay registered only while the view is in a window. Kind 2 keeps a
 * tag-keyed map of weak view references in step with attachment, and it pushes the stored value,
 * or the default, into each view that attaches. Kind 3 on attach, and kinds 5, 6 and every other
 * kind on detach, remove this listener from the view, so each acts once.
 */
package com.search.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import kotlinx.coroutines.Job;
import com.torvelia.config.ViewTagBinder;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.EndCompoundLayout;
import com.menupopup.CascadingMenuPopup;
import com.menupopup.StandardMenuPopup;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import java.lang.ref.WeakReference;

/**
 * kind selects the behavior and fixes the type of target. Any kind with no matching case does
 * nothing on attach, while kinds above 6 are treated as a StandardMenuPopup on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Picks the switch case in both callbacks and is never changed after construction.
     */
    public final int kind;
    /**
     * Is cast on each callback to the type the current kind expects, so a mismatched kind and
     * target throws ClassCastException at the first attach or detach that kind handles.
     */
    public final Object target;


    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Has no body and is not called from this class.
     */
    private final void onAttachedIdle(View view) {
    }

    private final void onDetachedIdle(View view) {
    }

    private final void onAttachedSkipped(View view) {
    }

    private final void onDetachedSkipped(View view) {
    }


    @Override
    public final void onViewAttachedToWindow(View view) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                SearchBar searchBar = (SearchBar) owner;
                AccessibilityManagerCompat.addTouchExplorationStateChangeListener(searchBar.accessibilityManager, searchBar.touchExplorationStateChangeListener);
                break;
            case 1:
                EndCompoundLayout layout = (EndCompoundLayout) owner;
                // Registration happens only when the listener and the manager are both present and the layout is
                // attached.
                if (!(layout.touchExplorationStateChangeListener == null || layout.accessibilityManager == null)) {
                    // Checks the layout's own attachment, not the view passed in, so registration
                    // is skipped while the layout is detached even if the observed view is
                    // attached.
                    if (layout.isAttachedToWindow()) {
                        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(layout.accessibilityManager, layout.touchExplorationStateChangeListener);
                        break;
                    }
                }
                break;
            case 2:
                ViewTagBinder binder = (ViewTagBinder) owner;
                // A tag that is missing or is not a String gives a null key, and the view is then
                // neither recorded nor updated.
                Object tag = view.getTag(binder.tagKey);
                String key = tag instanceof String ? (String) tag : null;
                if (key != null) {
                    // Only a weak reference is kept, so the map does not keep the view from being
                    // garbage-collected.
                    binder.views.put(key, new WeakReference(view));
                    Object value = binder.values.get(key);
                    // Example: when values has no entry for the key, or holds null for it,
                    // defaultValue is applied instead.
                    binder.applyValue(view, value == null ? binder.defaultValue : value);
                    break;
                }
                break;
            case 3:
                View attachedView = (View) owner;
                // This is a one-shot listener: it unregisters itself before requesting the insets again.
                attachedView.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(attachedView);
                break;
            case 4:
                AndroidComposeViewAccessibilityDelegateCompat host = (AndroidComposeViewAccessibilityDelegateCompat) owner;
                AccessibilityManager accessibilityManager = host.accessibilityManager;
                // Uses the platform AccessibilityManager methods directly rather than the compat
                // helpers used by kinds 0 and 1.
                accessibilityManager.addAccessibilityStateChangeListener(host.enabledStateListener);
                accessibilityManager.addTouchExplorationStateChangeListener(host.touchExplorationStateListener);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Stays null unless the kind 2 branch finds a String tag.
        Object tagValue = null;
        switch (this.kind) {
            case 0:
                SearchBar searchBar = (SearchBar) this.target;
                AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(searchBar.accessibilityManager, searchBar.touchExplorationStateChangeListener);
                break;
            case 1:
                EndCompoundLayout layout = (EndCompoundLayout) this.target;
                // Uses the same null guard as on attach but does not check attachment, so removal
                // is attempted even when attach skipped registration.
                if (!(layout.touchExplorationStateChangeListener == null || layout.accessibilityManager == null)) {
                    AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(layout.accessibilityManager, layout.touchExplorationStateChangeListener);
                    break;
                }
                break;
            case 2:
                ViewTagBinder binder = (ViewTagBinder) this.target;
                Object tag = view.getTag(binder.tagKey);
                if (tag instanceof String) {
                    tagValue = tag;
                }
                // tagValue is set only from a String tag, so the cast cannot fail, and any other
                // tag leaves key null.
                String key = (String) tagValue;
                if (key != null) {
                    // Dropping the entry stops the binder from reaching a detached view until it
                    // attaches again.
                    binder.views.remove(key);
                    break;
                }
                break;
            case 3:
                break;
            case 4:
                AndroidComposeViewAccessibilityDelegateCompat host = (AndroidComposeViewAccessibilityDelegateCompat) this.target;
                // The pending semantics check is cancelled before the accessibility listeners are
                // removed.
                host.handler.removeCallbacks(host.semanticsChangeChecker);
                AccessibilityManager accessibilityManager = host.accessibilityManager;
                accessibilityManager.removeAccessibilityStateChangeListener(host.enabledStateListener);
                accessibilityManager.removeTouchExplorationStateChangeListener(host.touchExplorationStateListener);
                break;
            case 5:
                // This is a one-shot listener: it unregisters itself, then cancels the job with no cause.
                view.removeOnAttachStateChangeListener(this);
                ((Job) this.target).cancel(null);
                break;
            case 6:
                CascadingMenuPopup menuPopup = (CascadingMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver = menuPopup.mTreeObserver;
                // A null observer means nothing was registered, so only the listener itself is
                // removed.
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        // A dead observer cannot remove listeners, so the view's current observer
                        // is stored and used in its place.
                        menuPopup.mTreeObserver = view.getViewTreeObserver();
                    }
                    menuPopup.mTreeObserver.removeGlobalOnLayoutListener(menuPopup.mGlobalLayoutListener);
                }
                // Runs whether or not an observer was stored, so this listener fires at most once.
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                StandardMenuPopup popup = (StandardMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver2 = popup.mTreeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popup.mTreeObserver = view.getViewTreeObserver();
                    }
                    popup.mTreeObserver.removeGlobalOnLayoutListener(popup.mGlobalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
