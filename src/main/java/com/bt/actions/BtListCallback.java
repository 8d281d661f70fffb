/*
 * Acts as every one-argument callback of BtListActivity, with kind choosing the behaviour. A load
 * result (kind 4) stores magnets and disks, picks a random ad type and either adds an ad fragment
 * or shows the list. A load failure (kind 5) shows the error state and offers a line choice whose
 * pick (kind 6) reloads. The ad's load status (kind 3) leads either to a tap-to-download button or
 * to a countdown, ticked by kind 0 and ended by BtListCountdownAction. Both paths reach showList
 * through kind 1 or the default kind. Kind 2 opens a magnet's detail route.
 */
package com.bt.actions;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.c.data.AppAccelerate;
import com.c.data.AppCenter;
import com.c.data.AppMkItem;
import com.c.data.AppMkVideoItem;
import com.c.data.LineItem;
import com.c.data.XuSimpleResult;
import com.collections.CollectionOps;
import com.databinding.ActivityBtListBinding;
import androidx.fragment.app.Fragment;
import com.fragments.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function1;
import com.helpers.ViewBindingHelper;
import com.common.ClassInstanceCache;
import com.lifecycle.LifecycleScopes;
import com.lists.ListUtils;
import com.torvelia.config.AppLog;
import com.media.ImageParser;
import com.solrenix.film.support.ServiceHolder;
import com.reflect.PropertyDelegate;
import com.http.RetryInterceptor;
import kotlin.jvm.internal.Intrinsics;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.BtDiskList;
import com.solrenix.film.video.data.BtItem;
import com.solrenix.film.video.data.BtList;
import com.solrenix.film.video.ui.bt.BtListActivity;
import kotlin.Pair;
import kotlin.Unit;
import com.strings.StringHelper;
import com.lanberio.ErrorLogger;
import com.timer.Countdown;
import com.player.ui.AppCenterFragment;
import com.player.ui.MkVideoFragment;
import com.player.ui.AccelerateSplashFragment;
import com.router.Checks;
import com.clicks.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public final class BtListCallback implements Function1 {
    public final int kind;
    public final BtListActivity activity;

    public BtListCallback(BtListActivity btListActivity, int i) {
        this.kind = i;
        this.activity = btListActivity;
    }

    @Override // com.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BtListActivity btListActivity = this.activity;
        switch (this.kind) {
            case 0:
                long longValue = (Long) obj;
                // Countdown tick: the argument is the remaining seconds, placed in front of the
                // fixed label text.
                btListActivity.binding().actionText.setText(longValue + "秒后下载");
                return unit;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                btListActivity.showList();
                return unit;
            case 2:
                BtItem btItem = (BtItem) obj;
                Intrinsics.checkNotNullParameter(btItem, "it");
                Bundle bundle = new Bundle();
                // Builds a route such as vod/magnet_detail?magnetId=42 from the item's id, with an
                // empty bundle.
                Uri parse = Uri.parse(ViewBindingHelper.concat("vod/magnet_detail?magnetId=", btItem.getId()));
                Checks.openRoute(btListActivity, parse, bundle, null);
                return unit;
            case 3:
                boolean booleanValue = (Boolean) obj;
                ImageParser.logStatus("load status ", booleanValue);
                if (booleanValue) {
                    // Video ads record the current time as the last ad time right away and wait
                    // for a tap. Other types run a countdown of btListActivity.countdown seconds,
                    // and the end action records the time instead.
                    if (Intrinsics.areEqual(btListActivity.adType, "video")) {
                        BtListPrefs btListPrefs = BtListActivity.prefs;
                        long currentTimeMillis = System.currentTimeMillis();
                        BtListActivity.lastTimePref.setValue(btListPrefs, BtListPrefs.properties[0], currentTimeMillis);
                        ActivityBtListBinding binding = btListActivity.binding();
                        binding.actionText.setVisibility(0);
                        TextView textView = binding.actionText;
                        textView.setText("点击下载");
                        // Taps within 1000 ms of each other are merged, and the accepted tap goes
                        // to the default kind, which shows the list.
                        ViewAnimator.setDebouncedClick(textView, 1000L, new BtListCallback(btListActivity, 7));
                    } else {
                        long j = btListActivity.countdown;
                        btListActivity.binding().actionText.setVisibility(0);
                        Countdown.countdown(LifecycleScopes.of(btListActivity), j, new BtListCallback(btListActivity, 0), new BtListCountdownAction(btListActivity, 0));
                    }
                } else {
                    // A failed ad load skips straight to the list.
                    btListActivity.showList();
                }
                return unit;
            case 4:
                XuSimpleResult xuSimpleResult = (XuSimpleResult) obj;
                Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
                // The failure count is logged and then reset on every result, successful or not.
                ErrorLogger.log(RetryInterceptor.failureCount, "xxx ");
                RetryInterceptor.failureCount = 0;
                if (xuSimpleResult.isSuccess()) {
                    btListActivity.stateLayout().showContent();
                    BtList btList = (BtList) xuSimpleResult.getData();
                    // Clear then add replaces the previous magnets, so a reload does not duplicate
                    // entries.
                    btListActivity.magnets.clear();
                    btListActivity.magnets.addAll(btList.getMagnets());
                    BtDiskList btDiskList = new BtDiskList(btList.getNetdisk());
                    BtListPrefs btListPrefs2 = BtListActivity.prefs;
                    PropertyDelegate prettyDelegate2 = BtListPrefs.properties[1];
                    // The disk list is stored through the btDisks preference, index 1 of
                    // BtListPrefs.properties, rather than being held on the activity.
                    ServiceHolder.setParcelable(btListPrefs2, prettyDelegate2, btDiskList);
                    AppAccelerate units = btList.getUnits();
                    btListActivity.countdown = units.getCountdown();
                    // adType is rewritten only when the response carries type data; otherwise the
                    // value from earlier stays.
                    if (units.hasTypeData()) {
                        ArrayList arrayList = new ArrayList();
                        if (units.hasSplash()) {
                            arrayList.add("splash");
                        }
                        if (units.hasDhz()) {
                            arrayList.add("dhz");
                        }
                        if (units.hasVideo()) {
                            arrayList.add("video");
                        }
                        AppLog.log("aType = " + arrayList.size());
                        // Shuffling and taking the first entry picks one of the offered types at
                        // random; with splash and video offered, each has an even chance.
                        btListActivity.adType = (String) ListUtils.first(CollectionOps.shuffled(arrayList));
                    }
                    // This reads as (type set AND elapsed seconds > interval) OR elapsed ms <= 0.
                    // For example, last ad at 10:00:00 and now 10:05:00 gives 300 s, so an
                    // interval of 120 shows the ad. The division truncates, so 119,999 ms counts
                    // as 119 s. A stored time at or after now shows the ad by itself.
                    if (!StringHelper.isNullOrBlank(btListActivity.adType) && (System.currentTimeMillis() - ((Number) BtListActivity.lastTimePref.getValue(btListPrefs2, BtListPrefs.properties[0])).longValue()) / 1000 > units.getInterval() || System.currentTimeMillis() - ((Number) BtListActivity.lastTimePref.getValue(btListPrefs2, BtListPrefs.properties[0])).longValue() <= 0) {
                        btListActivity.binding().adContainer.setVisibility(0);
                        String str = btListActivity.adType;
                        Fragment fragment;
                        switch (str) {
                            case "video": {
                                List<AppMkVideoItem> video = units.getVideo();
                                // Video and dhz fragments get their entries as JSON under the
                                // "sub" argument. Splash gets them through setItems instead.
                                String json = ClassInstanceCache.adapterFor(List.class).toJson(video);
                                fragment = new MkVideoFragment();
                                fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("sub", json)));
                                break;
                            }
                            case "dhz": {
                                List<AppCenter> dhz = units.getDhz();
                                String json = ClassInstanceCache.adapterFor(List.class).toJson(dhz);
                                fragment = new AppCenterFragment();
                                fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("sub", json)));
                                break;
                            }
                            case "splash": {
                                List<AppMkItem> splash = units.getSplash();
                                String json = ClassInstanceCache.adapterFor(List.class).toJson(splash);
                                AccelerateSplashFragment splashFragment = new AccelerateSplashFragment();
                                fragment = splashFragment;
                                splashFragment.setItems(json);
                                break;
                            }
                            // Any unknown type falls back to the splash fragment.
                            default: {
                                List<AppMkItem> splash = units.getSplash();
                                String json = ClassInstanceCache.adapterFor(List.class).toJson(splash);
                                AccelerateSplashFragment splashFragment = new AccelerateSplashFragment();
                                fragment = splashFragment;
                                splashFragment.setItems(json);
                                break;
                            }
                        }
                        FragmentManager fragmentManager = btListActivity.getSupportFragmentManager();
                        BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                        int container = R.id.container;
                        // Mirrors the fragment manager's own rule that the container id must be
                        // non-zero before the add operation is queued.
                        if (container == 0) {
                            throw new IllegalArgumentException("Must use non-zero containerViewId");
                        }
                        backStackRecord.doAddOp(container, fragment, null, 2);
                        backStackRecord.commit();
                        // The playing label appears only when the chosen type is video and the
                        // response actually holds video entries.
                        if (Intrinsics.areEqual(btListActivity.adType, "video") && units.hasVideo()) {
                            ActivityBtListBinding binding = btListActivity.binding();
                            binding.actionText.setVisibility(0);
                            binding.actionText.setText("播放中...");
                        }
                    } else {
                        btListActivity.showList();
                    }
                } else {
                    btListActivity.stateLayout().showError();
                }
                return unit;
            case 5:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorLogger.log(RetryInterceptor.failureCount, "xxx ");
                // Failures add to the shared counter that the next result logs and resets.
                RetryInterceptor.failureCount++;
                btListActivity.stateLayout().showError();
                // The line chooser's pick comes back as kind 6, which reloads.
                btListActivity.chooseLine(new BtListCallback(btListActivity, 6));
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((LineItem) obj, "it");
                btListActivity.loadData(true);
                return unit;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                btListActivity.showList();
                return unit;
        }
    }
}
