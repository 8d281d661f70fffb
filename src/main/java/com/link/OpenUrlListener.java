/*
 * Handles a tap by asking the app API for this package's "official" Android download entry. When
 * the reply succeeds with a non-empty URL, it navigates to that URL using the context of the
 * stored view.
 */
package com.link;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.api.AppApi;
import com.c.data.AppDownload;
import com.c.data.XuSimpleResult;
import com.network.ApiClient;
import com.request.RequestLauncher;
import com.router.Checks;

import kotlin.Unit;

/** kind 2: the state view's "官网下载" button opens the app's download page. */
public final class OpenUrlListener implements View.OnClickListener {
    public final View view;
    public final int kind;

    public OpenUrlListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The package name of the tapped view's app is one of the values sent with the request.
        String pkg = v.getContext().getPackageName();
        RequestLauncher.enqueue(ApiClient.create(AppApi.class).getAppDownload("official", "android", pkg, ""), result -> {
            XuSimpleResult<AppDownload> r = (XuSimpleResult<AppDownload>) result;
            // A failed reply or an empty URL ends the tap without navigating; getData is read only
            // after isSuccess.
            if (r.isSuccess() && !r.getData().okUrl().isEmpty()) {
                Checks.navigate(view.getContext(), Uri.parse(r.getData().okUrl()), new Bundle(), null);
            }
            return Unit.INSTANCE;
        });
    }
}
