package com.search.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.Cgg.A6a;
import com.Cgg.Oku;
import kotlinx.coroutines.Job;
import com.torvelia.config.ViewTagBinder;
import com.google.android.material.search.SearchBar;
import com.vxn.dx8;
import com.yHo.sET;
import com.yHo.ybq;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * kind selects the behavior and fixes the type of target. Any kind with no matching case does
 * nothing on attach, while kinds above 6 are treated as ybq on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int kind;
    public final Object target;


    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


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
                searchBar.ZFE.addTouchExplorationStateChangeListener(new com.WhX.AQA(searchBar.Saf));
                break;
            case 1:
                com.IKe.G16 layout = (com.IKe.G16) owner;
                // Registration happens only when dx8 and A6a are both present and the layout is
                // attached.
                if (!(layout.dx8 == null || layout.A6a == null)) {
                    WeakHashMap weakHashMap = Oku.zf3;
                    if (layout.isAttachedToWindow()) {
                        layout.A6a.addTouchExplorationStateChangeListener(new com.WhX.AQA(layout.dx8));
                        break;
                    }
                }
                break;
            case 2:
                ViewTagBinder binder = (ViewTagBinder) owner;
                Object tag = view.getTag(binder.tagKey);
                String key = tag instanceof String ? (String) tag : null;
                // Only views tagged with a String key are tracked, each by weak reference. On
                // attach the stored value, or defaultValue when it is null, is applied at once.
                if (key != null) {
                    binder.views.put(key, new WeakReference(view));
                    Object value = binder.values.get(key);
                    binder.applyValue(view, value == null ? binder.defaultValue : value);
                    break;
                }
                break;
            case 3:
                View attachedView = (View) owner;
                // This is a one-shot listener: it unregisters itself before calling A6a.bk7.
                attachedView.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap2 = Oku.zf3;
                A6a.bk7(attachedView);
                break;
            case 4:
                dx8 host = (dx8) owner;
                AccessibilityManager accessibilityManager = host.i0F_2;
                accessibilityManager.addAccessibilityStateChangeListener(host.Aw6_2);
                accessibilityManager.addTouchExplorationStateChangeListener(host.ZIX_2);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Object tagValue = null;
        switch (this.kind) {
            case 0:
                SearchBar searchBar = (SearchBar) this.target;
                searchBar.ZFE.removeTouchExplorationStateChangeListener(new com.WhX.AQA(searchBar.Saf));
                break;
            case 1:
                com.IKe.G16 layout = (com.IKe.G16) this.target;
                if (!(layout.dx8 == null || layout.A6a == null)) {
                    layout.A6a.removeTouchExplorationStateChangeListener(new com.WhX.AQA(layout.dx8));
                    break;
                }
                break;
            case 2:
                ViewTagBinder binder = (ViewTagBinder) this.target;
                Object tag = view.getTag(binder.tagKey);
                if (tag instanceof String) {
                    tagValue = tag;
                }
                String key = (String) tagValue;
                if (key != null) {
                    binder.views.remove(key);
                    break;
                }
                break;
            case 3:
                // Kind 3 does all its work on attach.
                break;
            case 4:
                dx8 host = (dx8) this.target;
                // The pending wvS_2 callback is cancelled before the accessibility listeners are
                // removed.
                host.NoZ_2.removeCallbacks(host.wvS_2);
                AccessibilityManager accessibilityManager = host.i0F_2;
                accessibilityManager.removeAccessibilityStateChangeListener(host.Aw6_2);
                accessibilityManager.removeTouchExplorationStateChangeListener(host.ZIX_2);
                break;
            case 5:
                // This is a one-shot listener: it unregisters itself, then passes null to AQA.
                view.removeOnAttachStateChangeListener(this);
                ((Job) this.target).cancel(null);
                break;
            case 6:
                sET menuPopup = (sET) this.target;
                ViewTreeObserver viewTreeObserver = menuPopup.Lrk;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so the view's
                    // current one replaces it before the layout listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        menuPopup.Lrk = view.getViewTreeObserver();
                    }
                    menuPopup.Lrk.removeGlobalOnLayoutListener(menuPopup.CBu);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                ybq popup = (ybq) this.target;
                ViewTreeObserver viewTreeObserver2 = popup.AC2;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popup.AC2 = view.getViewTreeObserver();
                    }
                    popup.AC2.removeGlobalOnLayoutListener(popup.CBu);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
