/*
 * Lazily creates one of two helpers for a ContentFragment. Kind 0 attaches a new StateConfig to
 * the fragment's state layout. Any other kind builds a RefreshHandler whose callback wraps the
 * same fragment.
 */
package com.ixleza;

import com.c.ui.state.StateLayout;
import com.functions.LazyFunction;
import kotlin.jvm.internal.Intrinsics;
import com.refresh.RefreshHandler;
import com.state.StateConfig;

public final class FragmentSupplier implements LazyFunction {
    public final int kind;
    public final ContentFragment fragment;

    public FragmentSupplier(ContentFragment contentFragment, int i) {
        this.kind = i;
        this.fragment = contentFragment;
    }

    @Override // com.function.LazyFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StateConfig config = new StateConfig();
                StateLayout layout = this.fragment.getBinding().lytState;
                // Throws if the binding's lytState is null, so this kind should be invoked only
                // once the fragment's view is bound.
                Intrinsics.checkNotNullExpressionValue(layout, "lytState");
                return config.attach(layout);
            default:
                androidx.fragment.app.Fragment fragment = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached at
                // the moment this runs.
                return new RefreshHandler(fragment.requireContext(), new ContentFragment.FragmentRefreshCallback(fragment));
        }
    }
}
