/*
 * Handles the results and clicks of the BT detail screen through one Function1, whose behaviour is
 * picked by type. Type 0 renders a loaded detail result, and type 1 handles a load error and arms
 * a retry handler. Type 2 opens a cloud item's target app, and any other type reloads the screen.
 * A delivered result resets RetryInterceptor.failureCount, and an error increments it, so the two
 * cases share that counter. Each instance acts on the activity it was built with.
 */
package com.bt.actions;

import android.content.Intent;
import android.net.Uri;

import com.tips.TipActions;
import com.jalnenor.DetailBinding;
import com.c.data.LineItem;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import com.clicks.ViewAnimator;
import kotlin.jvm.functions.Function1;
import com.http.ErrorUtil;
import com.http.RetryInterceptor;
import com.solrenix.film.video.data.BtCloudItem;
import com.solrenix.film.video.data.BtDetail;
import com.solrenix.film.video.data.BtDiskList;
import com.solrenix.film.video.data.BtSchemeItem;
import com.solrenix.film.video.ui.bt.BtDetailActivity;
import com.solrenix.film.video.ui.bt.BtListActivity;
import com.toast.ToastUtil;
import com.prinolix.playback.ClickHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class BtDetailResultHandler implements Function1 {
   /**
    * Selects the branch of invoke: 0 for a detail result, 1 for a load error, 2 for a cloud item
    * click, and any other value for a reload.
    */
   public final int type;
   public final BtDetailActivity activity;

   public BtDetailResultHandler(BtDetailActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Object unit = kotlin.Unit.INSTANCE;
      BtDetailActivity activity = this.activity;
      switch (type) {
         case 0: {
            XuSimpleNullResult result = (XuSimpleNullResult) value;
            // A delivered result clears the failure count that case 1 increments, whether or not
            // the result succeeded.
            RetryInterceptor.failureCount = 0;
            TipAction action = result.getAction();
            // Any tip action attached to the result is handled before the screen state is chosen,
            // even on failure.
            if (action != null) {
               TipActions.handle(activity, action);
            }

            // A successful result shows content; a failed result that carries an action shows
            // retry; a failed result without one shows the empty state.
            if (result.isSuccess()) {
               activity.stateController().showContent();
               Object data = result.getData();
               BtDetail detail = (BtDetail) data;
               DetailBinding binding = (DetailBinding) activity.bindingLazy.getValue();
               binding.fileNameView.setText(detail.getFileName());
               String fileSize = detail.getFileSize();
               // An empty size is shown as the word for unknown, so "" becomes 文件大小：未知 while
               // "1.2GB" becomes 文件大小：1.2GB.
               String sizeText = String.format("文件大小：%s",
                       Arrays.copyOf(new Object[]{fileSize.length() == 0 ? "未知" : fileSize}, 1));
               binding.fileSizeView.setText(sizeText);
               binding.magnetView.setText(detail.getMagnet());
               // Clicks on the hint view are throttled to one per 1000 ms and are handled by a
               // ClickHandler built with this detail.
               ViewAnimator.setThrottledClick(binding.hintView, 1000L, new ClickHandler(activity, detail, 19));
               BtListPrefs prefs = BtListActivity.prefs;
               // The cloud-disk list comes from the preferences stored by BtListActivity, not from
               // this result.
               Collection list = ((BtDiskList) BtListActivity.listDelegate.getParcelable(prefs, BtListPrefs.properties[1])).getList();
               // When the stored list is empty, the adapter is left untouched and keeps any items
               // it already shows.
               if (!list.isEmpty()) {
                  BtCloudAdapter adapter = activity.adapter;
                  ArrayList items = adapter.items;
                  items.clear();
                  items.addAll(list);
                  adapter.notifyDataSetChanged();
               }
            } else if (result.getAction() != null) {
               activity.stateController().showRetry();
            } else {
               activity.stateController().showEmpty();
            }
            return unit;
         }
         case 1: {
            Throwable error = (Throwable) value;
            // A null message only skips the toast; the counter and state changes below still
            // happen.
            String message = ErrorUtil.errorMessage(error);
            if (message != null) {
               ToastUtil.show(activity, message);
            }

            RetryInterceptor.failureCount++;
            activity.stateController().showEmpty();
            // Type 3 falls through to the reload branch below.
            activity.setRetryAction(new BtDetailResultHandler(activity, 3));
            return unit;
         }
         case 2: {
            BtCloudItem item = (BtCloudItem) value;
            // getAndroidScheme is used without a null check, so every clicked item must carry one.
            BtSchemeItem androidScheme = item.getAndroidScheme();
            String packageName = androidScheme.getPackageName();
            String scheme = androidScheme.getScheme();
            String url = androidScheme.getUrl();

            // Open the installed app first, then its scheme, then the web url.
            if (packageName != null && packageName.length() != 0) {
               try {
                  // getLaunchIntentForPackage returns null when the package has no launchable
                  // activity, and the code then moves on to the scheme step.
                  Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                  if (launchIntent != null) {
                     launchIntent.addFlags(268435456);
                     activity.startActivity(launchIntent);
                     return unit;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            if (scheme != null && scheme.length() != 0) {
               try {
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(scheme));
                  intent.addFlags(268435456);
                  // The scheme intent is started only when some activity resolves it; otherwise
                  // the url step runs.
                  if (intent.resolveActivity(activity.getPackageManager()) != null) {
                     activity.startActivity(intent);
                     return unit;
                  }
               } catch (Exception e) {
               }
            }

            if (url != null && url.length() != 0) {
               try {
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                  intent.addFlags(268435456);
                  // The url intent is started without a resolve check, and a failure to start it
                  // shows the install-first toast.
                  activity.startActivity(intent);
               } catch (Exception e) {
                  if (!kotlin.text.StringsKt.isBlank("请先安装该应用")) {
                     ToastUtil.show(activity, "请先安装该应用");
                  }
               }
            } else if (!kotlin.text.StringsKt.isBlank("请先安装该应用")) {
               ToastUtil.show(activity, "请先安装该应用");
            }
            return unit;
         }
         default: {
            LineItem item = (LineItem) value;
            // Any type other than 0 to 2 reloads, and the value must still be a LineItem or
            // the cast throws.
            activity.loadData(true);
            return unit;
         }
      }
   }
}
