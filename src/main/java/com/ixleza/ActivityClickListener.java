/*
 * Routes a click to one of thirty behaviours chosen by an integer fixed at construction. Each
 * behaviour acts on a single target object, and that object's runtime type must match the integer.
 * Many branches close an activity. Many others switch a page's state controller to loading and
 * then call loadData(true) or reload(). The rest navigate by route string through Checks.navigate,
 * dismiss a dialog or popup, start paging, go back, or run a confirm callback. Each instance is
 * stateless apart from its two fields, so pairing a target with a kind is all a screen needs to
 * reuse it.
 */
package com.ixleza;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import com.adapter.LoadMoreModule;
import com.adapter.PagingAdapter;
import com.base.rv.loadmore.DefaultLoadMoreView;
import com.base.widget.CenteredTitleBar;
import com.c.update.UpdateInfo;
import com.confirm.ConfirmActionDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import kotlin.jvm.internal.Intrinsics;
import com.pages.RefreshListPage;
import com.pages.RefreshPage;
import com.popup.PopupHelper;
import com.reload.ReloadPage;
import com.retry.RetryPage;
import com.router.Checks;
import com.solrenix.film.sb.ui.PlayActivity;
import com.solrenix.film.sb.ui.SbWebActivity;
import com.solrenix.film.sb.ui.SecurityConfirmActivity;
import com.solrenix.film.sb.ui.SecurityPhoneActivity;
import com.solrenix.film.sb.ui.SecuritySettingActivity;
import com.solrenix.film.sb.ui.TradeResultActivity;
import com.solrenix.film.sb.ui.TradeWayDetailActivity;
import com.solrenix.film.video.ui.detail.ScanPlayActivity;
import com.solrenix.film.video.ui.shelf.DownloadActivity;
import com.solrenix.film.video.ui.shelf.FavorActivity;
import com.solrenix.film.video.ui.shelf.SubscribeActivity;
import com.solrenix.film.video.ui.thread.ThreadArticleActivity;
import com.fenmelin.ContentTab;
import com.fenmelin.ReloadListTab;
import com.fenmelin.ReloadTab;
import com.fenmelin.StateListPage;
import com.fenmelin.StatePage;
import com.fenmelin.TabLoader;
import com.solvefen.UpdateDialog;

// Click listener shared by several screens; kind selects the action run on target.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 28 each have their own case, and every other value,
     * negatives included, falls to the default branch, which treats the target as a
     * SubscribeActivity.
     */
    public final int kind;
    /**
     * The object the action runs on. Every branch casts it without a check, so a target whose type
     * does not match kind throws ClassCastException on the first click, not at construction.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind, which is the reverse of the field order.
     */
    public ActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayActivity this$0 = (PlayActivity) this.target;
                this$0.finish();
                return;
            case 1:
                ContentFragment this$02 = (ContentFragment) this.target;
                // showLoading runs before loadData(true) so the loading view is visible while the
                // data is fetched again. The branches for ThreadArticleActivity, RefreshPage,
                // RefreshListPage, ReloadPage, RetryPage, StatePage and StateListPage repeat this
                // pair.
                this$02.showLoading();
                this$02.loadData(true);
                return;
            case 2:
                SbWebActivity this$03 = (SbWebActivity) this.target;
                this$03.finish();
                return;
            case 3:
                SecurityConfirmActivity this$04 = (SecurityConfirmActivity) this.target;
                // open the security setting page with the confirmed phone code
                String str = "sb/security_setting?phoneCode=" + this$04.getPhoneCode();
                // navigate gets an empty Bundle, so the phone code reaches the next screen only
                // through the query in the route string.
                Bundle bundle = new Bundle();
                Uri uri = Uri.parse(str);
                Checks.navigate(this$04, uri, bundle, null);
                // finish runs after navigate, so the confirm screen leaves the back stack and
                // pressing back from the setting screen does not return to it.
                this$04.finish();
                return;
            case 4:
                SecurityPhoneActivity this$05 = (SecurityPhoneActivity) this.target;
                this$05.finish();
                return;
            case 5:
                Bundle bundle1 = new Bundle();
                Uri uri1 = Uri.parse("sb/security_phone");
                SecuritySettingActivity this$06 = (SecuritySettingActivity) this.target;
                // Opens the security phone route and then closes the setting screen, in the same
                // order as the confirm case above.
                Checks.navigate(this$06, uri1, bundle1, null);
                this$06.finish();
                return;
            case 6:
                TradeResultActivity this$07 = (TradeResultActivity) this.target;
                this$07.finish();
                return;
            case 7:
                TradeWayDetailActivity this$08 = (TradeWayDetailActivity) this.target;
                this$08.finish();
                return;
            case 8:
                MaterialDatePicker this$09 = (MaterialDatePicker) this.target;
                return;
            case 9:
                ThreadArticleActivity this$012 = (ThreadArticleActivity) this.target;
                this$012.getStateController().showLoading();
                this$012.loadData(true);
                return;
            case 10:
                RefreshPage refreshPage = (RefreshPage) this.target;
                refreshPage.getStateController().showLoading();
                refreshPage.loadData(true);
                return;
            case 11:
                RefreshListPage refreshListPage = (RefreshListPage) this.target;
                refreshListPage.getStateController().showLoading();
                refreshListPage.loadData(true);
                return;
            case 12:
                ((com.wgw.photo.preview.PhotoHolder) this.target).loader.load();
                return;
            case 13:
                PopupHelper this$013 = (PopupHelper) this.target;
                // A click dismisses the popup only when dismissOnClick is set; otherwise it is
                // ignored.
                if (this$013.dismissOnClick) {
                    this$013.dismiss();
                    return;
                }
                return;
            case 14:
                DefaultLoadMoreView this$014 = (DefaultLoadMoreView) this.target;
                // The RecyclerView is expected to be the grandparent of the load-more view. A
                // missing parent, grandparent or adapter yields null and the click does nothing,
                // while a grandparent or adapter of another type throws on the cast.
                ViewParent parent = this$014.getParent();
                RecyclerView recyclerView = (RecyclerView) (parent == null ? null : parent.getParent());
                PagingAdapter adapter = (PagingAdapter) (recyclerView != null ? recyclerView.getAdapter() : null);
                if (adapter != null) {
                    // start loading the next page unless a load is already running
                    LoadMoreModule loadMoreModule = adapter.loadMoreModule;
                    if (!loadMoreModule.loading) {
                        // The state is updated and loading is set to true before the listener is
                        // called. A second click during the request therefore fails the check
                        // above and cannot start a duplicate load.
                        adapter.updateLoadMoreState(0, true);
                        loadMoreModule.loading = true;
                        loadMoreModule.listener.onLoadMore();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((UpdateDialog) this.target).dismiss();
                return;
            case 16:
                // The target here is plain update data with no context, so the clicked view
                // supplies the context for navigation.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String webUrl = ((UpdateInfo) this.target).getWebUrl();
                Bundle bundle2 = new Bundle();
                Uri uri2 = Uri.parse(webUrl);
                Checks.navigate(context, uri2, bundle2, null);
                return;
            case 17:
                CenteredTitleBar this$016 = (CenteredTitleBar) this.target;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // When the title bar shows no navigation icon, clicks are ignored. Otherwise a
                // back press is sent to the hosting activity, and a context that is not an
                // Activity instance leads to no action.
                if (this$016.getNavigationIcon() == null) {
                    return;
                }
                Context context2 = this$016.getContext();
                Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 18:
                ReloadPage this$017 = (ReloadPage) this.target;
                this$017.getStateController().showLoading();
                this$017.loadData(true);
                return;
            case 19:
                ConfirmActionDialog this$018 = (ConfirmActionDialog) this.target;
                // The confirm callback is optional. The dialog is dismissed after it runs, or
                // straight away when none is set, but a callback that throws skips the dismiss.
                Function0 onConfirm = this$018.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                this$018.dismiss();
                return;
            case 20:
                ScanPlayActivity this$019 = (ScanPlayActivity) this.target;
                this$019.finish();
                return;
            case 21:
                RetryPage retryPage = (RetryPage) this.target;
                retryPage.getStateController().showLoading();
                retryPage.loadData(true);
                return;
            case 22:
                DownloadActivity this$020 = (DownloadActivity) this.target;
                this$020.finish();
                return;
            case 23:
                ((StatePage) this.target).getStateController().showLoading();
                ((StatePage) this.target).loadData(true);
                return;
            case 24:
                ((StateListPage) this.target).getStateController().showLoading();
                ((StateListPage) this.target).loadData(true);
                return;
            case 25:
                FavorActivity this$021 = (FavorActivity) this.target;
                this$021.finish();
                return;
            case 26:
                ReloadTab reloadTab = (ReloadTab) this.target;
                reloadTab.getStateController().showLoading();
                // ReloadTab and ReloadListTab restart through reload() rather than loadData(true).
                reloadTab.reload();
                return;
            case 27:
                ReloadListTab reloadListTab = (ReloadListTab) this.target;
                reloadListTab.getStateController().showLoading();
                reloadListTab.reload();
                return;
            case 28:
                ContentTab this$022 = (ContentTab) this.target;
                this$022.getStateController().showLoading();
                this$022.loadData(true);
                // data is checked right after loadData returns. If it is still null, the container
                // is handed to TabLoader together with a fixed code.
                if (this$022.data == null) {
                    TabLoader.load(this$022.getContainer(), "10005");
                    return;
                }
                return;
            default:
                // Reached by any kind other than 0 to 28.
                SubscribeActivity this$023 = (SubscribeActivity) this.target;
                this$023.finish();
                return;
        }
    }
}
