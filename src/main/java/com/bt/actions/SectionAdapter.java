/*
 * Lists result sections, each with a quality header over a vertical list of its items. Every bind
 * builds a fresh ItemListAdapter for the section's items, using the listener read from the
 * holder's adapter at that moment. So, unlike BtCloudAdapter, a reassigned clickListener reaches
 * rows bound afterwards. Nothing in this class calls a notify method when sections changes, so
 * code that fills the list must notify itself.
 */
package com.bt.actions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.ServiceCallbackHandler;
import com.divider.DividerDecoration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.BtSection;
import com.ui.ItemListAdapter;
import com.dimen.DimenUtils;

import java.util.ArrayList;

public final class SectionAdapter extends RecyclerView.Adapter {
    /**
     * Public and reassignable; a ServiceCallbackHandler until replaced, and read again on every
     * bind.
     */
    public Function1 clickListener = new ServiceCallbackHandler(28);
    public final ArrayList<BtSection> sections = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Intrinsics.checkNotNullParameter(sectionViewHolder, "holder");
        // Uses the holder's binding adapter position rather than the position argument.
        BtSection btSection = this.sections.get(sectionViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullParameter(btSection, "section");
        sectionViewHolder.headerText.setText(btSection.getQuality());
        // A new inner adapter on each bind means a recycled row never shows items from the section
        // it held before.
        ItemListAdapter itemListAdapter = new ItemListAdapter(btSection.getItems(), sectionViewHolder.adapter.clickListener, 2);
        RecyclerView recyclerView = sectionViewHolder.list;
        recyclerView.setClickable(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        // The divider line is 1 dp high, converted to pixels for this device's density.
        DividerDecoration dividerDecoration = new DividerDecoration(4);
        Context context = sectionViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        dividerDecoration.setLine(-13421773, DimenUtils.dpToPx(resources, 1.0f));
        // The nested list survives recycling, so the count guard adds the divider once; adding it
        // on every bind would draw it repeatedly.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(dividerDecoration);
        sectionViewHolder.itemView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(sectionViewHolder.itemView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(itemListAdapter);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bt_section, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new SectionViewHolder(this, inflate);
    }
}
