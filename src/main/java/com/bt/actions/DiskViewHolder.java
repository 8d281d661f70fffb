/*
 * Holds one disk row of BtCloudAdapter's section mode: the title, a nested grid, an expand control
 * and that grid's own mode-0 adapter. The row keeps a copy of the disk's full item list so the
 * expand handler can show more than the preview.
 */
package com.bt.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;

import java.util.ArrayList;

public final class DiskViewHolder extends RecyclerView.ViewHolder {
    public final BtCloudAdapter adapter;
    /**
     * Shown only when the disk has more items than previewCount.
     */
    public final FrameLayout expandLayout;
    public final TextView expandText;
    /**
     * Full item list of the bound disk, cleared and refilled on each bind, while the inner adapter
     * may hold only the first previewCount entries.
     */
    public final ArrayList items;
    public final RecyclerView list;
    public final TextView placeText;
    public final int previewCount;

    public DiskViewHolder(BtCloudAdapter btCloudAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.list1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.list = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.txt_place1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.placeText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.lyt_expand1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.expandLayout = (FrameLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.txt_expand1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.expandText = (TextView) findViewById4;
        // Takes the outer adapter's listener as it is at creation time, so later reassignment on
        // the outer adapter does not reach this holder.
        this.adapter = new BtCloudAdapter(btCloudAdapter.clickListener);
        this.items = new ArrayList();
        // A disk with more than 6 items is cut to 6 until expanded.
        this.previewCount = 6;
    }
}
