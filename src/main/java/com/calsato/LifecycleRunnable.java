/*
 * Runs one small deferred UI, playback or housekeeping action, chosen by kind, against a single
 * target object, so the same Runnable type can be posted for many unrelated jobs. run() casts
 * target to the type the selected kind expects, so each instance must be built with a matching
 * kind and target. Most branches make a single call. The longer ones reset the bandwidth estimator
 * after a network type change, configure and show a floating window, check session idleness, and
 * animate an image preview back to full size.
 */
package com.calsato;

import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.material.ripple.RippleHostView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.actions.ActionCallback;
import com.analytics.AnalyticsEvent;
import com.analytics.PlaybackAnalytics;
import com.bandwidth.BandwidthEstimator;
import com.bandwidth.NetworkTypeCallback;
import com.bandwidth.SampleWindow;
import com.deferred.DeferredAction;
import com.cinema.CallbackDispatcher;
import com.endicon.ClearIconDelegate;
import com.endicon.DropdownIconDelegate;
import com.executor.TaskExecutor;
import com.feed.ListScreen;
import com.floatcallback.FloatCallbackHolder;
import com.floatwindow.VideoHotProgressListener;
import com.functions.IndexedFunction;
import com.google.android.material.textfield.TextInputLayout;
import com.listener.EventCallback;
import com.lzf.easyfloat.data.FloatConfig;
import com.pending.PendingJob;
import com.preview.ImagePreviewer;
import com.preview.PreviewAction;
import com.solrenix.film.sb.R;
import com.solrenix.film.sb.ui.PlayActivity;
import com.solrenix.film.sb.ui.TradeActivity;
import com.solrenix.film.video.ui.discover.VodSearchActivity;
import com.solrenix.film.video.ui.thread.ThreadVideoActivity;
import com.solrenix.film.video.widget.component.XuVodControlBitrateView;
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView;
import com.solrenix.film.video.widget.controller.VideoThreadController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.session.SessionMonitor;
import com.session.SessionState;
import com.session.StatusEvent;
import com.side.SideMode;
import com.support.TypeResolverImpl;
import com.text.Checks;
import com.transition.BaseTransition;
import com.transition.BoundsTransition;
import com.transition.ImageMatrixTransition;
import com.transition.TransformTransition;
import com.transition.TransitionGroup;
import com.transition.TransitionRunner;
import kotlin.Pair;
import com.work.WorkController;

import java.util.Locale;

public final class LifecycleRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Its runtime type must match the type the chosen kind casts it to, or run() throws
     * ClassCastException.
     */
    public final Object target;

    public LifecycleRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Releases the holder's Wi-Fi lock while holding the holder's monitor; a null lock is skipped.
     */
    private final void releaseWifiLock() {
        LockHolder holder = (LockHolder) this.target;
        synchronized (holder) {
            WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) holder.lock;
            if (wifiLock != null) {
                wifiLock.release();
            }
        }
    }

    /**
     * Releases the holder's wake lock while holding the holder's monitor; a null lock is skipped.
     */
    private final void releaseWakeLock() {
        LockHolder holder = (LockHolder) this.target;
        synchronized (holder) {
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.lock;
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        switch (this.kind) {
            case 0:
                // Kind 0 applies a network type change to the bandwidth estimator; when
                // callbackRef yields no callback, nothing happens.
                NetworkTypeNotifier notifier = (NetworkTypeNotifier) this.target;
                NetworkTypeCallback networkCallback = (NetworkTypeCallback) notifier.callbackRef.get();
                if (networkCallback != null) {
                    int networkType = notifier.observer.currentNetworkType();
                    BandwidthEstimator estimator = networkCallback.estimator;
                    // All estimator fields below are read and written under its monitor, so the
                    // type, country code and counters change together.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Proceeds only when no type has been recorded yet (0) or resets on type
                        // change are enabled, and then only if the type changed or no country code
                        // is known. Example: previous type 3, new type 3, country code set: the
                        // method returns with nothing changed.
                        if (previousType == 0 || estimator.resetOnNetworkTypeChange) {
                            if (previousType != networkType || estimator.countryCode == null) {
                                estimator.networkType = networkType;
                                // The new type is stored first, but types 0, 1 and 8 stop here
                                // without resetting the estimate.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        // Prefer the network's country, fall back to the locale's.
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        if (estimator.context != null
                                                && (telephonyManager = (TelephonyManager) estimator.context.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            estimator.countryCode = Checks.toUpperCase(networkCountryIso);
                                        } else {
                                            estimator.countryCode = Checks.toUpperCase(Locale.getDefault().getCountry());
                                        }
                                    }
                                    // The starting estimate comes from the new type. The sample in
                                    // progress is then reported with its elapsed time (0 when no
                                    // stream is active) before all byte and time counters are
                                    // zeroed, so transfers from the old network do not feed the
                                    // new estimate.
                                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    if (estimator.streamCount > 0) {
                                        i = (int) (elapsedRealtime - estimator.sampleStartTimeMs);
                                    } else {
                                        i = 0;
                                    }
                                    estimator.notifyBandwidthSample(i, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytesTransferred = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    estimator.totalBytesTransferred = 0L;
                                    // Clearing the sample window drops every old sample and resets
                                    // its order, index and weight, so later estimates build only
                                    // on transfers made after this change.
                                    SampleWindow sampleWindow = estimator.sampleWindow;
                                    sampleWindow.samples.clear();
                                    sampleWindow.sortOrder = -1;
                                    sampleWindow.nextSampleIndex = 0;
                                    sampleWindow.totalWeight = 0;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                releaseWakeLock();
                return;
            case 2:
                releaseWifiLock();
                return;
            case 3:
                RippleHostView.resetRipple((RippleHostView) this.target);
                return;
            // Kinds 4 and 5 hide the barrage view on the two bitrate control views (8 is
            // View.GONE).
            case 4:
                ((XuVodControlBitrateView) this.target).barrageView.setVisibility(8);
                return;
            case 5:
                ((XuVodControlSbBitrateView) this.target).barrageView.setVisibility(8);
                return;
            case 6:
                ((DeferredAction) this.target).perform();
                return;
            // Kinds 7 and 8 perform no action.
            case 7:
                return;
            case 8:
                return;
            case 9:
                ((PlayerView) this.target).invalidate();
                return;
            // Reloads only when pendingState is 2, then resets it to 0 whatever its value, so a
            // second run without a new pending state does not reload again.
            case 10:
                VodSearchActivity vodSearchActivity = (VodSearchActivity) this.target;
                if (vodSearchActivity.pendingState == 2) {
                    vodSearchActivity.reload();
                }
                vodSearchActivity.pendingState = 0;
                return;
            case 11:
                ((ClearIconDelegate) this.target).animateIcon(true);
                return;
            case 12:
                // Copies whether the dropdown popup is showing onto the icon's checked state and
                // records the same value in popupDirty.
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                boolean isPopupShowing = dropdownDelegate.dropdownView.isPopupShowing();
                dropdownDelegate.setIconChecked(isPopupShowing);
                dropdownDelegate.popupDirty = isPopupShowing;
                return;
            case 13:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            // HandlerThread.quit() stops the thread's looper; messages still queued on it are not
            // delivered.
            case 14:
                ((HandlerThread) this.target).quit();
                return;
            case 15:
                // The current period event is sent with code 1028 before the listener set is
                // released, so the listeners still receive it.
                PlaybackAnalytics analytics = (PlaybackAnalytics) this.target;
                AnalyticsEvent event = analytics.currentPeriodEvent();
                analytics.sendEvent(event, 1028, new EventCallback(event, 24));
                analytics.listeners.release();
                return;
            case 16:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                smartRefreshLayout.finishLoadMore(2000);
                return;
            case 17:
                VideoThreadController.runScheduledUpdate((VideoThreadController) this.target);
                return;
            case 18:
                ((PendingJob) this.target).execute();
                return;
            case 19:
                // Hands the work to the controller's executor as a new ActionCallback rather than
                // running it on the thread that runs this runnable.
                WorkController workController = (WorkController) this.target;
                ((TaskExecutor) workController.executor).submit(new ActionCallback(workController, 14));
                return;
            case 20:
                PlayActivity playActivity = (PlayActivity) this.target;
                // Builds the floating window's config step by step; every setting is applied
                // before show() is called.
                VideoHotProgressListener videoHotProgressListener = new VideoHotProgressListener(playActivity, 2);
                SideMode sideMode = SideMode.DEFAULT;
                FloatConfig floatConfig = (FloatConfig) videoHotProgressListener.config;
                floatConfig.setSidePattern(sideMode);
                floatConfig.setImmersionStatusBar(true);
                // 8388611 is Gravity.START, and the offset pair is zero on both axes.
                floatConfig.setGravity(8388611);
                floatConfig.setOffsetPair(new Pair<>(0, 0));
                ActionCallback invokeView = new ActionCallback(playActivity, 16);
                floatConfig.setLayoutId(R.layout.float_game_exit);
                floatConfig.setInvokeView(invokeView);
                floatConfig.setFloatTag("FLT_TAG");
                // The float callbacks come from a resolver carrying three handlers and are
                // attached through the holder's builder.
                FloatCallbackHolder callbackHolder = new FloatCallbackHolder();
                TypeResolverImpl typeResolverImpl = new TypeResolverImpl(17, false);
                typeResolverImpl.firstHandler = new CallbackDispatcher(4);
                typeResolverImpl.secondHandler = new CallbackDispatcher(5);
                typeResolverImpl.thirdHandler = new IndexedFunction(18);
                callbackHolder.builder = typeResolverImpl;
                floatConfig.setFloatCallbacks(callbackHolder);
                videoHotProgressListener.show();
                return;
            case 21:
                // Follows the same rule as kind 10: reload only when pendingState is 2, then reset
                // it to 0.
                TradeActivity tradeActivity = (TradeActivity) this.target;
                if (tradeActivity.pendingState == 2) {
                    tradeActivity.reload();
                }
                tradeActivity.pendingState = 0;
                return;
            // Scrolls the list back to its first item.
            case 22:
                ((ListScreen) this.target).recyclerView.scrollToPosition(0);
                return;
            case 23:
                ((ThreadVideoActivity) this.target).selectPosition(0);
                return;
            case 24:
                StatusReporter statusReporter = (StatusReporter) this.target;
                statusReporter.report(-1, new StatusEvent(0));
                return;
            case 25:
                SessionMonitor sessionMonitor = (SessionMonitor) this.target;
                // Marks the session expired once it has been idle for at least 300000 ms (five
                // minutes), then restarts the idle count. At 299999 ms nothing changes; at 300000
                // ms the session expires.
                if (sessionMonitor.idleTimeMs >= 300000) {
                    ((SessionState) sessionMonitor.owner.state).expired = true;
                    sessionMonitor.idleTimeMs = 0L;
                    return;
                }
                return;
            case 26:
                com.wgw.photo.preview.PhotoHolder previewItem = (com.wgw.photo.preview.PhotoHolder) this.target;
                // The loading view is shown (0 is View.VISIBLE) only while the photo has no drawable. Otherwise
                // nothing changes.
                if (previewItem.photoView.getDrawable() == null) {
                    previewItem.loadingView.setVisibility(0);
                    return;
                }
                return;
            case 27:
                ImagePreviewer previewer = (ImagePreviewer) this.target;
                // Kind 27 animates the preview back to full size. Bounds and transform transitions
                // are always used; the image matrix transition is added only when the image has a
                // drawable, in which case useFallback is also cleared.
                TransitionGroup transitionGroup = new TransitionGroup();
                transitionGroup.setDuration(previewer.animDuration);
                transitionGroup.add(new BoundsTransition());
                transitionGroup.add(new TransformTransition());
                transitionGroup.setInterpolator(ImagePreviewer.INTERPOLATOR);
                transitionGroup.addListener(new PreviewAction(previewer, 0));
                ImageView imageView = previewer.imageView;
                if (imageView.getDrawable() != null) {
                    previewer.useFallback = false;
                    BaseTransition imageTransition = new ImageMatrixTransition();
                    imageTransition.targetViews.add(imageView);
                    transitionGroup.add(imageTransition);
                }
                View view = previewer.container;
                // The transition group is begun on the container's parent before the translations,
                // sizes and scale type below are reset, so those resets happen while it is
                // pending.
                TransitionRunner.beginDelayed((ViewGroup) view.getParent(), transitionGroup);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both sizes. The image gets the
                // same size, with its offsets cleared and FIT_CENTER scaling.
                ImagePreviewer.setLayoutSize(view, -1, -1);
                imageView.setTranslationX(0.0f);
                imageView.setTranslationY(0.0f);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImagePreviewer.setLayoutSize(imageView, -1, -1);
                return;
            // Dismisses the owning previewer, passing true.
            case 28:
                ((ImagePreviewer) ((PreviewAction) this.target).owner).dismiss(true);
                return;
            // Default kind: reports the single state 2 to the preview dialog's listener.
            default:
                ((com.wgw.photo.preview.PreviewDialog) this.target).listener.onStates(new int[]{2});
                return;
        }
    }
}
