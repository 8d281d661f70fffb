package com.actions;

import android.app.Activity;
import android.view.View;

import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.solrenix.film.sb.R;

/**
 * kind 16: the game page's exit float; its button closes the page. kind 14: the work controller's
 * task, a library role no screen reaches.
 */
public final class ActionCallback implements OnInvokeView, Runnable {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke(View view) {
        Activity activity = (Activity) this.target;
        view.findViewById(R.id.fl_exit).setOnClickListener(v -> activity.finish());
    }

    @Override
    public void run() {
    }
}
