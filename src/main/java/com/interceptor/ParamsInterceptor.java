/*
 * Appends the listed parameters to every request's query. Each value is read fresh at call time
 * from the app, the device store, the update channel or the signed-in user, so a changed value
 * applies from the next request on.
 */
package com.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.AppContext;
import com.device.DeviceStore;
import com.lanberio.UserInfo;
import com.solvefen.UpdateCheckAgent;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the named common parameters to the query of every call: appId (the package), deviceId (the
 * install's uuid), deviceCreatedAt (first install time, ms), opId (the channel) and userId. A name
 * without a value is left out.
 */
public final class ParamsInterceptor implements Interceptor {
    public final String[] names;
    public final int kind;

    public ParamsInterceptor(String[] names, int kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Starting from the request's own URL keeps its existing query; setQueryParameter replaces
        // a parameter of the same name, so an appId already in the URL is overwritten whenever a
        // value is found.
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (String name : names) {
            String value = valueOf(name);
            // Null and empty values are both skipped; for example, with no stored uuid the prefs
            // default "" leaves deviceId out.
            if (value != null && !value.isEmpty()) {
                url.setQueryParameter(name, value);
            }
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }

    private static String valueOf(String name) {
        Context context = AppContext.get();
        switch (name) {
            case "appId":
                return context.getPackageName();
            case "deviceId":
                return (String) DeviceStore.prefs().get("mUuid", "", null);
            case "deviceCreatedAt":
                try {
                    // A missing package gives null, which the loop in intercept then skips.
                    return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            case "opId":
                return UpdateCheckAgent.CHANNEL;
            case "userId":
                return UserInfo.getUser().getId();
            default:
                return null;
        }
    }
}
