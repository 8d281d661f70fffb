// Stands in for EasyFloat's EasyFloat.Builder (EasyFloat is not served): show() adds the float's layout
// over the activity's content at the configured gravity and offset, hands it to the invoke view, and
// feeds its touches to the callbacks (every touch, drags that move it, the end of a drag).
package com.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.support.TypeResolverImpl;

public class VideoHotProgressListener {
    public final Object config = new FloatConfig();
    private final Activity activity;

    public VideoHotProgressListener(Activity activity, int unused) {
        this.activity = activity;
    }

    public void show() {
        FloatConfig cfg = (FloatConfig) config;
        ViewGroup content = activity.findViewById(android.R.id.content);
        DragFrame frame = new DragFrame(activity, cfg);
        LayoutInflater.from(activity).inflate(cfg.layoutId, frame, true);
        frame.setTag(cfg.floatTag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cfg.gravity);
        params.leftMargin = cfg.offsetPair.getFirst();
        params.topMargin = cfg.offsetPair.getSecond();
        if (cfg.invokeView != null) cfg.invokeView.invoke(frame);
        // The float goes into the activity's content view, while EasyFloat adds it through the
        // WindowManager as its own window.
        content.addView(frame, params);
    }

    static final class DragFrame extends FrameLayout {
        private final FloatConfig cfg;
        private final int slop;
        private float downX, downY;
        private boolean dragging;

        DragFrame(Context context, FloatConfig cfg) {
            super(context);
            this.cfg = cfg;
            this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private TypeResolverImpl handlers() {
            return cfg.floatCallbacks == null ? null : cfg.floatCallbacks.builder;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            TypeResolverImpl h = handlers();
            if (h != null && h.firstHandler != null) h.firstHandler.invoke(this, event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > slop) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            TypeResolverImpl h = handlers();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(getTranslationX() + event.getRawX() - downX);
                    setTranslationY(getTranslationY() + event.getRawY() - downY);
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = true;
                    if (h != null && h.secondHandler != null) h.secondHandler.invoke(this, event);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && h != null && h.thirdHandler != null) h.thirdHandler.invoke(this);
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
