/*
 * Passes each frame of a ValueAnimator to one kind of target, chosen by the type fixed at
 * construction. Types 0 to 4 are handled by the outer switch and types 5 and 6 by the nested one.
 * Any other type treats the target as a DrawerLayout and animates its scrim colour. Most branches
 * read the animated value; the drawer branch reads the animated fraction.
 */
package com.elrivio;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch; must match the target's class or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    // The type chosen at construction decides which target receives the animated value.
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object tgt = this.target;
        switch (this.type) {
            case 0: {
                // Casting the animated value to float requires the animator to produce Float
                // values, as ValueAnimator.ofFloat does; anything else fails on unboxing.
                float floatValue = (float) animation.getAnimatedValue();
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) tgt;
                int left = clippableRoundedCornerLayout.getLeft();
                int top = clippableRoundedCornerLayout.getTop();
                int right = clippableRoundedCornerLayout.getRight();
                int bottom = clippableRoundedCornerLayout.getBottom();
                // Keeps the view's current layout bounds and animates only the corner radius.
                clippableRoundedCornerLayout.updateClipBoundsAndCornerRadius(left, top, right, bottom, floatValue);
                return;
            }
            case 1: {
                float floatValue2 = (float) animation.getAnimatedValue();
                com.drawables.FractionDrawable drawable = (com.drawables.FractionDrawable) tgt;
                float f = drawable.fraction;
                // Stores and invalidates only when the fraction actually changed, which avoids a
                // redraw for a repeated value.
                if (f != floatValue2) {
                    drawable.fraction = floatValue2;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            }
            case 2: {
                float floatValue3 = (float) animation.getAnimatedValue();
                ((com.viewsupport.FractionReceiver) tgt).setFraction(floatValue3);
                return;
            }
            case 3: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) tgt;
                // getClass() works as a null check here: a null target throws NullPointerException
                // before any work.
                defaultTimeBar.getClass();
                // Type 3 only triggers a redraw; the time bar draws from its own state.
                defaultTimeBar.invalidate();
                return;
            }
            case 4: {
                com.endicon.IconDelegate delegate = (com.endicon.FadingIconDelegate) tgt;
                delegate.getClass();
                float floatValue4 = (float) animation.getAnimatedValue();
                // The animated value goes straight into View.setAlpha, so it should stay within 0
                // to 1.
                delegate.iconView.setAlpha(floatValue4);
                return;
            }
            default: {
                switch (this.type) {
                    case 5: {
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) tgt;
                        smartRefreshLayout.getClass();
                        // Reads the value as an int, so this animator must supply Integer values,
                        // as ValueAnimator.ofInt does.
                        int intValue = (int) animation.getAnimatedValue();
                        return;
                    }
                    case 6: {
                        com.alphafade.AlphaFadeState fadeState = (com.alphafade.AlphaFadeState) tgt;
                        fadeState.getClass();
                        float floatValue5 = (float) animation.getAnimatedValue();
                        // Scales the fraction to a 0–255 alpha with truncation: 0.5 gives 127.5,
                        // which becomes 127. The raw fraction is kept as well.
                        fadeState.alphaTarget.setAlpha((int) (255.0f * floatValue5));
                        fadeState.alphaFraction = floatValue5;
                        return;
                    }
                    default:
                        // The drawer branch uses the fraction of the animation's progress rather
                        // than its value. The alpha from Interpolate.lerp over the default scrim
                        // alpha, that fraction and 0 is applied to a fixed base colour.
                        float animatedFraction = animation.getAnimatedFraction();
                        DrawerLayout drawerLayout = (DrawerLayout) tgt;
                        drawerLayout.setScrimColor(com.colors.ColorAlpha.withAlpha(-1728053248, com.interpolation.Interpolate.lerp(com.drawerdefaults.DrawerScrim.defaultAlpha, animatedFraction, 0)));
                        return;
                }
            }
        }
    }
}
