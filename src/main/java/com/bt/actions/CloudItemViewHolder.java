/*
 * Caches the title text and icon image of one cloud-item cell, looked up once at creation, and
 * keeps the adapter that made it so that binding can pass that adapter to the click action.
 */
package com.bt.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;

public final class CloudItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the mode-0 adapter that created the holder, handed to ItemClickAction on each bind.
     */
    public final BtCloudAdapter adapter;
    public final ShapeableImageView iconView;
    public final TextView titleView;

    public CloudItemViewHolder(BtCloudAdapter btCloudAdapter, View view) {
        super(view);
        this.adapter = btCloudAdapter;
        View findViewById = view.findViewById(R.id.txt_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.img_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ShapeableImageView) findViewById2;
    }
}
