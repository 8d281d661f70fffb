/*
 * Caches the header text and nested item list of one SectionAdapter row, looked up once at
 * creation.
 */
package com.bt.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * The creating adapter, whose clickListener is read on each bind rather than copied here.
     */
    public final SectionAdapter adapter;
    public final TextView headerText;
    public final RecyclerView list;

    public SectionViewHolder(SectionAdapter sectionAdapter, View view) {
        super(view);
        this.adapter = sectionAdapter;
        View findViewById = view.findViewById(R.id.list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.list = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.txt_header);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.headerText = (TextView) findViewById2;
    }
}
