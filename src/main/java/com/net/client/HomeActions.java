/*
 * Carries out several network-side actions through one Function1 selected by type. Type 0 adds an
 * interceptor to an OkHttp builder, type 1 styles a state view's text and three buttons, and type
 * 2 logs a history failure. Type 3 starts a game-profile fetch after a user result, and type 5
 * saves that profile. Case 3 wires type 5 as the fetch's result handler and type 6, which reaches
 * default, as its error handler. Cases 3 and 5 reset RetryInterceptor.errorCount, while 4 and
 * default increment it.
 */
package com.net.client;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.network.ApiClient;
import com.app.build.R;
import com.c.data.XuSimpleResult;
import com.c.ui.state.SimpleStateView;
import com.request.ApiRequest;
import com.app.AppConfigProvider;
import com.doh.SwitchDohListener;
import kotlin.jvm.functions.Function1;
import com.game.GameRepository;
import com.gameapi.GameApi;
import com.http.RetryInterceptor;
import com.interceptor.TimeoutInterceptor;
import com.link.OpenUrlListener;
import com.torvelia.config.AppLog;
import com.request.RequestMode;
import com.request.RequestLauncher;
import com.solrenix.film.sb.data.BaseMe;
import com.solrenix.film.sb.data.GameMe;
import com.task.Task;

public final class HomeActions implements Function1 {
   /**
    * Chooses the branch of invoke; 6 and any higher value share the default branch.
    */
   public final int type;

   public HomeActions(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(final Object value) {
      Object unit = kotlin.Unit.INSTANCE;
      switch (this.type) {
         case 0: {
            okhttp3.OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) value;
            TimeoutInterceptor interceptor = new TimeoutInterceptor(9);
            // It is added as a network interceptor, so OkHttp runs it only for requests that reach
            // the network, not for cache hits.
            builder.networkInterceptors().add(interceptor);
            return unit;
         }
         case 1: {
            final SimpleStateView stateView = (SimpleStateView) value;
            AppCompatTextView vText = stateView.getVText();
            vText.setTextSize(12.0F);
            vText.setGravity(17);
            vText.setTextColor(vText.getContext().getColor(R.color.textPrimary));
            TextView vButton = stateView.getVButton();
            // Clearing the tint list and the state-list animator leaves the button's look to the
            // drawable resource set on the next line.
            vButton.setBackgroundTintList(null);
            vButton.setStateListAnimator(null);
            vButton.setBackgroundResource(R.drawable.commond_btn_rect_select);
            vButton.setTextColor(vButton.getContext().getColor(R.color.textBg));
            vButton.setTextSize(12.0F);
            // A zero minimum height and zero padding let the 12 sp text size decide the button's
            // height.
            vButton.setMinHeight(0);
            vButton.setPadding(0, 0, 0, 0);
            vButton = stateView.getVButtonLeft();
            vButton.setBackgroundTintList(null);
            vButton.setStateListAnimator(null);
            vButton.setBackgroundResource(R.drawable.commond_btn_send_select);
            vButton.setTextColor(vButton.getContext().getColor(R.color.textSecondary));
            vButton.setTextSize(12.0F);
            vButton.setMinHeight(0);
            // The left button is labelled 切换DOH, and its click goes to a SwitchDohListener built
            // with 1.
            vButton.setText("切换DOH");
            vButton.setPadding(0, 0, 0, 0);
            vButton.setOnClickListener(new SwitchDohListener(1));
            vButton = stateView.getVButtonRight();
            vButton.setBackgroundTintList(null);
            vButton.setStateListAnimator(null);
            vButton.setBackgroundResource(R.drawable.commond_btn_rect_select);
            vButton.setTextColor(vButton.getContext().getColor(R.color.textBg));
            vButton.setTextSize(12.0F);
            vButton.setMinHeight(0);
            // The right button is labelled 官网下载, and its click goes to an OpenUrlListener built
            // with this view and 2.
            vButton.setText("官网下载");
            vButton.setPadding(0, 0, 0, 0);
            vButton.setOnClickListener(new OpenUrlListener(vButton, 2));
            return unit;
         }
         case 2: {
            final Throwable error = (Throwable) value;
            // This case raises failureCount, unlike cases 3 to 6, which work on errorCount.
            RetryInterceptor.failureCount++;
            AppLog.log("FixHome History " + error);
            return unit;
         }
         case 3: {
            final XuSimpleResult result = (XuSimpleResult) value;
            RetryInterceptor.errorCount = 0;
            // Fetch the game profile once a game token is present.
            if (result.isSuccess() && ((BaseMe) result.getData()).getGame().getToken().length() > 0) {
               ApiRequest<XuSimpleResult<GameMe>> call = ((GameApi) ApiClient.create(GameApi.class))
                       .fetchGame(((BaseMe) result.getData()).getGame().getToken());
               HomeActions onSuccess = new HomeActions(5);
               // The fetch is queued in async mode; case 5 receives its result, case 6 its error,
               // and the AppConfigProvider is added to the task's callbacks.
               Task task = RequestLauncher.enqueue(call, RequestMode.ASYNC, onSuccess);
               task.onError = new HomeActions(6);
               AppConfigProvider onEnd = new AppConfigProvider(28);
               task.callbacks.add(onEnd);
            }
            return unit;
         }
         case 4:
            RetryInterceptor.errorCount++;
            return unit;
         case 5: {
            final XuSimpleResult result = (XuSimpleResult) value;
            RetryInterceptor.errorCount = 0;
            if (result.isSuccess()) {
               // Only a successful profile is saved, while a failed one still resets the counter
               // above.
               GameRepository.saveGame((GameMe) result.getData());
            }
            return unit;
         }
         default:
            RetryInterceptor.errorCount++;
            return unit;
      }
   }

   /**
    * This constructor ignores the application and makes the instance behave as type 0.
    */
   public HomeActions(Application application) {
      this.type = 0;
   }
}
