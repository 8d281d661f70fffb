package com.cinema;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.c.marketing.base.ItemInfo;
import com.lanberio.UserEvents;
import com.router.Checks;
import com.torvelia.config.AppLog;

/**
 * The click of an ad slot (DispatchHolder kinds 7-16; kind is the slot's code 5-13): the click id is
 * posted for the click-stats upload (app/statsClickLog) and the ad's link opens.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final String channel;
    public final ItemInfo item;
    public final View adView;
    public final String section;
    public final int kind;

    public ItemClickListener(String channel, ItemInfo item, View adView, String section, int kind) {
        this.channel = channel;
        this.item = item;
        this.adView = adView;
        this.section = section;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppLog.debug("ad click " + kind + " " + channel + "/" + section + " " + item.getId());
        if (!item.getStatsClickId().isEmpty()) {
            UserEvents.messageChannel.post(item.getStatsClickId());
        }
        if (!item.getUrl().isEmpty()) {
            Checks.navigate(view.getContext(), Uri.parse(item.getUrl()), new Bundle(), null);
        }
    }
}
