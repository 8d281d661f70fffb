/*
 * Supplies SmartRefreshLayout's default header: each call to createRefreshHeader builds a fresh
 * ClassicsHeader on the given context, so no header instance is shared between refresh layouts.
 */
package com.refresh;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/** The app's default pull-to-refresh header. */
public final class ContextHolder implements DefaultRefreshHeaderCreator {
    public final int kind;

    public ContextHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
