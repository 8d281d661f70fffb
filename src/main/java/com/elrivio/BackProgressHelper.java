/*
 * Serves as a base for view helpers that animate back gestures. It resolves an easing interpolator
 * and three durations from the theme, falling back to a decelerating path and 300, 150 and 100 ms
 * when an attribute is unset. It keeps the latest back event until takeBackEvent hands it over.
 */
package com.elrivio;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.app.R;

public abstract class BackProgressHelper {
    public final TimeInterpolator interpolator;
    /**
     * Holds the most recent back event until takeBackEvent consumes it.
     */
    public com.backevents.BackProgressEvent backEvent;
    public final int durationShort;
    public final int durationShorter;
    public final int durationMedium;
    public final View view;

    public BackProgressHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        // Falls back to a cubic path from (0,0) to (1,1) with control points (0,0) and (0,1),
        // which starts fast and eases out.
        this.interpolator = com.motionattrs.MotionAttrs.resolveInterpolator(context, R.attr.motionEasingStandardDecelerateInterpolator, new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
        this.durationMedium = com.motionattrs.MotionAttrs.resolveDuration(context, R.attr.motionDurationMedium2, 300);
        this.durationShort = com.motionattrs.MotionAttrs.resolveDuration(context, R.attr.motionDurationShort3, 150);
        this.durationShorter = com.motionattrs.MotionAttrs.resolveDuration(context, R.attr.motionDurationShort2, 100);
    }

    // Returns the stored back event and clears it.
    public final com.backevents.BackProgressEvent takeBackEvent() {
        // Only logs when no event is stored; it still returns null, so callers must handle a null
        // result.
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        com.backevents.BackProgressEvent backEvent = this.backEvent;
        // Clearing the event means a second call without a new event returns null and logs the
        // warning.
        this.backEvent = null;
        return backEvent;
    }
}
