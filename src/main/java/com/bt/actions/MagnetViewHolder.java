/*
 * Caches the title and size text views of one magnet row, looked up once at creation, along with
 * the ItemListAdapter that created it.
 */
package com.bt.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;
import com.ui.ItemListAdapter;

public final class MagnetViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder.
     */
    public final ItemListAdapter adapter;
    public final TextView sizeView;
    public final TextView titleView;

    public MagnetViewHolder(ItemListAdapter itemListAdapter, View view) {
        super(view);
        this.adapter = itemListAdapter;
        View findViewById = view.findViewById(R.id.txt_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.txt_size);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.sizeView = (TextView) findViewById2;
    }
}
