/*
 * Popup version of the cinema source list, with a lazily created binding and adapter like the
 * dialog version. Every touch on the root layout or the list, and every showAtLocation call,
 * restarts the popup's hide timer, so it stays open while in use.
 */
package com.cinema;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.SingleTypeAdapter;
import com.base.LazyValue;
import com.checks.NullChecks;
import com.databinding.PopCinemaSourceBinding;
import com.decoration.SpaceItemDecoration;
import com.dimen.DimenUtils;
import com.playback.BasePopup;
import com.solrenix.film.video.R;
import com.support.SupportFunctions;

public final class CinemaSourcePopup extends BasePopup {
    public final CinemaSourceCallback listener;
    public final LazyValue binding;
    public final LazyValue adapter;

    public CinemaSourcePopup(FragmentActivity fragmentActivity, CinemaSourceCallback listener) {
        super(fragmentActivity);
        this.listener = listener;
        this.binding = SupportFunctions.lazy(new PopupFactory(this, 0));
        this.adapter = SupportFunctions.lazy(new PopupFactory(this, 1));
        // The content view must be set first, because the kind 0 factory builds the binding from
        // getContentView.
        setContentView(LayoutInflater.from(fragmentActivity).inflate(R.layout.pop_cinema_source, null));
        PopCinemaSourceBinding popupBinding = (PopCinemaSourceBinding) this.binding.getValue();
        // Touching the background restarts the hide timer.
        popupBinding.rootLayout.setOnTouchListener(new DismissTouchListener(this, 0));
        DismissTouchListener touchListener = new DismissTouchListener(this, 1);
        RecyclerView recyclerView = popupBinding.recyclerView;
        // Touching the list also restarts the timer, so scrolling keeps the popup open.
        recyclerView.setOnTouchListener(touchListener);
        recyclerView.setItemAnimator(null);
        Resources resources = fragmentActivity.getResources();
        // Items are spaced 15 dp apart, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) DimenUtils.dpToPx(resources, 15)));
        recyclerView.setAdapter(getAdapter());
    }

    public final SingleTypeAdapter getAdapter() {
        return (SingleTypeAdapter) this.adapter.getValue();
    }

    @Override
    public final void showAtLocation(View parent, int i10, int i11, int i12) {
        NullChecks.checkParameter(parent, "parent");
        super.showAtLocation(parent, i10, i11, i12);
        // Each time the popup is shown, its hide countdown starts over.
        resetHideTimer();
    }
}
