/*
 * Shows cloud disks as a two-level list, with one adapter class running in one of two modes chosen
 * by its constructor. The no-arg constructor gives mode 1: each row is a disk with a title, a
 * nested grid and an expand control. The constructor taking a listener gives mode 0: each cell
 * shows one cloud item's title and icon. Each DiskViewHolder owns a mode-0 adapter for its grid,
 * so data set through replaceItems on the outer adapter reaches onBindViewHolder. That method
 * copies the disk's items into the holder and hands a preview slice to the inner adapter through
 * its own replaceItems.
 */
package com.bt.actions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.c.data.StaticImage;
import com.lornetra.ServiceCallbackHandler;
import com.clicks.ItemClickAction;
import com.expand.ExpandClickListener;
import kotlin.jvm.functions.Function1;
import com.google.android.material.imageview.ShapeableImageView;
import com.hostapp.res.R;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import com.common.ClassInstanceCache;
import com.lists.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.data.BtCloudItem;
import com.solrenix.film.video.data.BtDisk;
import com.decoration.SpaceItemDecoration;
import com.dimen.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public final class BtCloudAdapter extends RecyclerView.Adapter {
    /**
     * Public and reassignable; a DiskViewHolder copies this value when it is created, so a
     * listener assigned after holders exist never reaches their inner grids.
     */
    public Function1 clickListener;
    /**
     * Untyped list holding BtDisk objects in mode 1 and BtCloudItem objects in mode 0;
     * onBindViewHolder casts by mode, so putting the wrong type here fails with ClassCastException
     * on bind.
     */
    public final ArrayList items;
    /**
     * 0 means item cells and 1 means disk sections; it is fixed at construction and picks the
     * layout, holder type and binding path in every override.
     */
    public final int mode;

    public BtCloudAdapter() {
        this.mode = 1;
        this.items = new ArrayList();
        this.clickListener = new ServiceCallbackHandler(27);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes count the same list, so the switch has no effect on the result.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                CloudItemViewHolder cloudItemViewHolder = (CloudItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(cloudItemViewHolder, "holder");
                BtCloudItem btCloudItem = (BtCloudItem) this.items.get(i);
                Intrinsics.checkNotNullParameter(btCloudItem, "item");
                cloudItemViewHolder.titleView.setText(btCloudItem.getTitle());
                StaticImage imageStatic = btCloudItem.imageStatic();
                ShapeableImageView iconView = cloudItemViewHolder.iconView;
                Context context = iconView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context context2 = iconView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // The request targets the icon view itself, so Coil sets the drawable when loading
                // ends; if the view is rebound, the newer request for that target takes over.
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(imageStatic.imageUrl());
                imageRequestBuilder.target(iconView);
                // These two values ride on the request as Coil parameters, for whatever
                // interceptor or fetcher registered on the loader reads them.
                imageRequestBuilder.setParameter("group", imageStatic.getImageGroup());
                imageRequestBuilder.setParameter("imageIndex", imageStatic.imageIndex());
                // Keying the memory cache on the image path means items sharing a path reuse one
                // cached image.
                imageRequestBuilder.memoryCacheKey(imageStatic.getImagePath());
                // The same cover drawable is shown while loading, on failure and when the data
                // value is null.
                imageRequestBuilder.placeholder(R.mipmap.mainm_placeholder_cover);
                imageRequestBuilder.error(R.mipmap.mainm_placeholder_cover);
                imageRequestBuilder.fallback(R.mipmap.mainm_placeholder_cover);
                imageLoader.enqueue(imageRequestBuilder.build());
                // The listener is rebuilt on each bind so that a recycled cell reports the item it
                // now shows, not the one it showed before.
                cloudItemViewHolder.itemView.setOnClickListener(new ItemClickAction(cloudItemViewHolder.adapter, btCloudItem, 8));
                return;
            default:
                DiskViewHolder diskViewHolder = (DiskViewHolder) holder;
                Intrinsics.checkNotNullParameter(diskViewHolder, "holder");
                // Reads the disk through the holder's binding adapter position rather than the
                // position argument.
                BtDisk btDisk = (BtDisk) this.items.get(diskViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullParameter(btDisk, "section");
                diskViewHolder.placeText.setText(btDisk.getTitle());
                BtCloudAdapter diskAdapter = diskViewHolder.adapter;
                RecyclerView diskList = diskViewHolder.list;
                diskList.setClickable(true);
                diskList.setNestedScrollingEnabled(false);
                diskList.setItemAnimator(null);
                Context context3 = diskViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Resources resources = context3.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // The nested RecyclerView survives recycling, so the count guard adds the 5 dp
                // spacing only once; adding it on each bind would stack the gaps.
                if (diskList.getItemDecorationCount() == 0) diskList.addItemDecoration(new SpaceItemDecoration((int) DimenUtils.dpToPx(resources, 5)));
                diskViewHolder.itemView.getContext();
                Context context4 = diskViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                // The column count comes from ClassInstanceCache.spanCount, with 3 passed in; a
                // new layout manager is set on every bind.
                diskList.setLayoutManager(new GridLayoutManager(context4, ClassInstanceCache.spanCount(context4, 3)));
                diskList.setAdapter(diskAdapter);
                ArrayList diskItems = diskViewHolder.items;
                // A recycled holder still holds the previous disk's items
                diskItems.clear();
                diskItems.addAll(btDisk.getItems());
                // With previewCount 6, a disk of 10 items shows the expand control (0, VISIBLE)
                // and the inner grid gets the first 6; a disk of 6 hides it (8, GONE) and shows
                // all 6.
                diskViewHolder.expandLayout.setVisibility(diskItems.size() <= diskViewHolder.previewCount ? 8 : 0);
                if (diskItems.size() > diskViewHolder.previewCount) {
                    diskViewHolder.expandLayout.setOnClickListener(new ExpandClickListener(diskViewHolder, 1));
                    diskAdapter.replaceItems(ListUtils.take(diskItems, diskViewHolder.previewCount));
                    return;
                } else {
                    diskAdapter.replaceItems(diskItems);
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout and holder class follow the mode, matching the cast in onBindViewHolder.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.solrenix.film.video.R.layout.item_bt_cloud, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new CloudItemViewHolder(this, inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(com.solrenix.film.video.R.layout.item_bt_disk, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new DiskViewHolder(this, inflate2);
        }
    }

    /**
     * Swaps the whole content and redraws every row; the list must be non-null, and an empty one
     * clears the adapter.
     */
    public void replaceItems(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Item-cell mode; the listener must be non-null, and inner grids built by DiskViewHolder pass
     * the outer adapter's listener here.
     */
    public BtCloudAdapter(Function1 function1) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(function1, "itemClickListener");
        this.clickListener = function1;
        this.items = new ArrayList();
    }
}
