/*
 * Runs one animator listener whose integer type, fixed at construction, picks both the class its
 * target is cast to and what happens when the animation starts, repeats, ends or is cancelled.
 * Each callback switches on the type, casts the stored target and calls into it. Types a callback
 * does not handle fall through to the adapter's empty default. The type and target must match, or
 * the cast throws ClassCastException when the callback fires.
 */
package com.elrivio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.animholder.AnimatorHolder;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.labels.LabelDrawable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.steps.StepRunner;
import com.viewsupport.ViewLookup;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import q.rorbin.badgeview.QBadgeView;

import xyz.doikki.videocontroller.component.GestureView;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {

    /**
     * Selects the branch in every callback. Values 0 to 17 are each handled by at least one
     * callback; type 6 only reacts to repeats.
     */
    public final int type;
    /**
     * Untyped on purpose; each branch casts it to the class its type expects.
     */
    public final Object target;

    public AnimatorCallbacks(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only type 11 forwards a cancel to its target; the others use the adapter's default.
        switch (this.type) {
            case 11:
                ((com.animtracking.AnimationTracker) this.target).onCancel();
                return;
            case 15:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            // Type 0 puts the view back at zero vertical translation and zero back progress, so it
            // ends at rest.
            case 0:
                SlideBackHelper slideHelper = (SlideBackHelper) this.target;
                slideHelper.view.setTranslationY(0.0f);
                slideHelper.applyBackProgress(0.0f);
                return;
            case 1:
                View view = (View) this.target;
                // Type 1 makes the view visible once the animation ends (0 is View.VISIBLE); a
                // null target is skipped.
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            case 2:
                com.endicon.FadingIconDelegate delegate = (com.endicon.FadingIconDelegate) this.target;
                // The icon is refreshed before the follow-up animator starts, so the second
                // animation runs with the new icon.
                delegate.refreshIcon();
                delegate.followUpAnimator.start();
                return;
            case 3:
                AnimatorHolder holder = (AnimatorHolder) this.target;
                // Clears the holder's reference only if it still points to this animator. If a
                // newer animator has replaced it, the newer one is kept.
                if ((ValueAnimator) holder.runningAnimator == animator) {
                    holder.runningAnimator = null;
                    return;
                }
                return;
            case 4:
                super.onAnimationEnd(animator);
                com.google.android.material.slider.LabelledSlider slider = (com.google.android.material.slider.LabelledSlider) this.target;
                // Type 4 removes every label drawable of the slider from the overlay of the
                // slider's content view after the animation ends.
                ViewGroup contentView = ViewLookup.contentViewOf(slider);
                com.overlays.OverlayHolder overlayHolder = contentView == null ? null : new com.overlays.OverlayHolder(contentView);
                Iterator it = slider.labels.iterator();
                while (it.hasNext()) {
                    ((ViewOverlay) overlayHolder.overlay).remove((LabelDrawable) it.next());
                }
                return;
            case 5:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                com.animatedimage.AnimatedImage image = (com.animatedimage.AnimatedImage) this.target;
                // Notifies a copy of the callback list, so a callback that registers or
                // unregisters during notification changes the original list and not the one being
                // walked.
                ArrayList arrayList = new ArrayList(image.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((com.indicator.PlaybackCallback) arrayList.get(i)).onPlaybackEnd(image);
                }
                return;
            case 10:
                ((StepRunner) this.target).finishStep();
                animator.removeListener(this);
                return;
            case 11:
                ((com.animtracking.AnimationTracker) this.target).onEnd();
                return;
            case 12:
                super.onAnimationEnd(animator);
                GestureView gestureView = (GestureView) this.target;
                return;
            case 13:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The sheet is marked hidden first. The layout request only runs if the weak
                // reference still holds the sheet view.
                sideSheetBehavior.setState(SideSheetBehavior.STATE_HIDDEN);
                Reference reference = sideSheetBehavior.viewRef;
                if (reference == null || reference.get() == null) {
                    return;
                }
                ((View) sideSheetBehavior.viewRef.get()).requestLayout();
                return;
            case 14:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Type 14 marks the bottom sheet hidden when the animation ends.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 15:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                return;
            case 16:
                // Throws if the animator is null. Otherwise the target set starts once this
                // animation ends, chaining the two.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                ((AnimatorSet) this.target).start();
                return;
            case 17:
                // The badge is held weakly. Once it has been collected, nothing happens.
                QBadgeView qBadgeView = (QBadgeView) ((com.badgeanim.BadgeHolder) this.target).badgeRef.get();
                if (qBadgeView != null) {
                    // Moves the drag centre to (-1000, -1000), far outside the view, and sets drag
                    // state 4. It stops dragging, lets the parent intercept touches again and
                    // redraws.
                    PointF pointF = qBadgeView.dragCenter;
                    pointF.x = -1000.0f;
                    pointF.y = -1000.0f;
                    qBadgeView.dragState = 4;
                    qBadgeView.setDragging(false);
                    qBadgeView.getParent().requestDisallowInterceptTouchEvent(false);
                    qBadgeView.invalidate();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 6:
                super.onAnimationRepeat(animator);
                com.indicator.ColorCycleAnimator cycler = (com.indicator.ColorCycleAnimator) this.target;
                // Advances to the next colour and wraps around: with 3 colours, index 2 becomes
                // (2+1)%3 = 0. The flag tells the cycler that the colour changed.
                int length = cycler.spec.colors.length;
                cycler.colorIndex = (cycler.colorIndex + 1) % length;
                cycler.colorChanged = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 9:
                com.animatedimage.AnimatedImage image = (com.animatedimage.AnimatedImage) this.target;
                // Mirrors the end branch, announcing playback start to a copy of the callbacks.
                ArrayList arrayList = new ArrayList(image.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((com.indicator.PlaybackCallback) arrayList.get(i)).onPlaybackStart(image);
                }
                return;
            case 11:
                ((com.animtracking.AnimationTracker) this.target).onStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
