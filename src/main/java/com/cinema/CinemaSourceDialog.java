/*
 * Dialog that shows cinema source items in a RecyclerView. Its view binding and adapter are
 * created lazily through two factory kinds and are first read inside the constructor, after the
 * layout is set. The close button dismisses through a throttled click handler, and list items are
 * spaced by 15 dp.
 */
package com.cinema;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.SingleTypeAdapter;
import com.base.LazyValue;
import com.checks.NullChecks;
import com.databinding.DialogCinemaSourceBinding;
import com.decoration.SpaceItemDecoration;
import com.lambdas.DialogClickLambda;
import com.playback.BaseDialog;
import com.solrenix.film.video.R;
import com.support.SupportFunctions;
import com.dimen.DimenUtils;
import com.clicks.ViewAnimator;

public final class CinemaSourceDialog extends BaseDialog {
    public final CinemaSourceCallback callback;
    public final LazyValue binding;
    public final LazyValue adapter;

    public CinemaSourceDialog(FragmentActivity fragmentActivity, CinemaSourceCallback callback) {
        super(fragmentActivity);
        this.callback = callback;
        // Kind 0 produces the view binding and kind 1 the list adapter; each is created on first
        // access.
        this.binding = SupportFunctions.lazy(new DialogFactory(this, 0));
        this.adapter = SupportFunctions.lazy(new DialogFactory(this, 1));
        // The layout is set before the binding is first read on the next line.
        setContentView(R.layout.dialog_cinema_source);
        DialogCinemaSourceBinding dialogBinding = (DialogCinemaSourceBinding) this.binding.getValue();
        // Repeated taps on close within 1000 ms are ignored after the first one.
        ViewAnimator.setThrottledClick(dialogBinding.closeView, 1000L, new DialogClickLambda(this, 4));
        RecyclerView recyclerView = dialogBinding.recyclerView;
        // With no item animator, list updates appear without change animations.
        recyclerView.setItemAnimator(null);
        Context context = getContext();
        NullChecks.checkValue(context, "getContext(...)");
        Resources resources = context.getResources();
        NullChecks.checkValue(resources, "resources");
        // The 15 dp gap is converted to pixels for the current screen density.
        int spacing = (int) DimenUtils.dpToPx(resources, 15);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        // Reading the adapter here creates it on first access.
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Returns the one lazily created adapter, the same instance on every call.
     */
    public final SingleTypeAdapter getAdapter() {
        return (SingleTypeAdapter) this.adapter.getValue();
    }
}
