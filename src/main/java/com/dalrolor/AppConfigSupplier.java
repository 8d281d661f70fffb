/*
 * Supplies one of many app-wide objects on demand, chosen by an integer kind fixed at
 * construction. The objects are list adapters for comments, games, vouchers and registry items,
 * OkHttp clients, named MMKV stores, package and version strings, user-agent strings, and a Base64
 * device-info payload. Each invoke call builds or fetches its value anew, and the class keeps no
 * cache of its own. Several kinds read the application through AppContext, so it has to be ready
 * before they run. A few kinds only return Unit, write a log line, or return a random number.
 */
package com.dalrolor;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import kotlin.collections.MapsKt;
import okhttp3.OkHttpClient;
import com.launch.LaunchModule;
import kotlin.Unit;
import com.solrenix.film.main.ui.SplashActivity;
import com.solrenix.film.sb.R;
import com.solrenix.film.sb.data.ItemGame;
import com.solrenix.film.sb.data.ItemVoucher;
import com.solrenix.film.sb.util.SimpleGameList;
import com.solrenix.film.sb.util.SimpleVoucherList;
import com.solrenix.film.video.data.CommentReply;
import com.solrenix.film.video.data.VodCommentReply;
import com.solrenix.film.video.ui.article.ArticleDetailActivity;
import com.solrenix.film.video.ui.comment.CommentItemView;
import com.solrenix.film.video.ui.comment.CommentReplySubView;
import com.solrenix.film.video.ui.discover.VodSearchActivity;
import com.solrenix.film.video.ui.thread.ThreadArticleActivity;
import com.tencent.mmkv.MMKV;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.json.JSONObject;

public final class AppConfigSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have a case, and every other value,
     * negative ones included, falls to the default videoPlugin store.
     */
    public final int kind;

    /**
     * Returns a value typed only as Object, so callers must cast according to the kind they built
     * this instance with. For example, kind 6 yields an MMKV and kind 19 an Integer.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        okhttp3.Dns dnsResolver;
        // Empty fallback used when the system returns no android_id, so the androidId entry is
        // always a string.
        String str2 = "";
        // Fallback resolver for the client kinds 1, 25 and 27 when no custom DNS has been
        // installed.
        okhttp3.Dns dnsResolver2 = okhttp3.Dns.SYSTEM;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Single-type adapter for VodCommentReply rows with their view class and binder.
                // Kinds 16 and 22 instead bind CommentReply to the thread and article variants.
                com.itemtype.ViewItemType viewItemType = new com.itemtype.ViewItemType(VodCommentReply.class, CommentReplySubView.class, new CommentItemView.Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType);
            case 1:
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                // The custom resolver is read at invoke time. A client built before
                // ClassIdMapper.customDns is set therefore keeps the system DNS.
                okhttp3.Dns dnsResolver3 = com.dns.ClassIdMapper.customDns;
                okHttpBuilder.dns(dnsResolver3 != null ? dnsResolver3 : dnsResolver2);
                com.http.HttpSetup.configure(okHttpBuilder);
                // These two interceptors are appended after HttpSetup.configure. They
                // therefore follow anything that call put in the same list, and instance 0 runs
                // before instance 1.
                com.interceptor.AppInterceptor interceptor = new com.interceptor.AppInterceptor(0);
                java.util.List arrayList = okHttpBuilder.networkInterceptors();
                arrayList.add(interceptor);
                arrayList.add(new com.interceptor.AppInterceptor(1));
                return okHttpBuilder.build();
            case 2:
                // Kinds 2, 6, 12, 24, 26 and the default each open a separately named MMKV file,
                // while kind 28 uses the default instance. The not-null check only guards the
                // platform-typed return.
                MMKV mmkvWithID = MMKV.mmkvWithID("gameConfig");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(...)");
                return mmkvWithID;
            case 3:
                com.adapter.ItemType layoutItemType = new com.adapter.ItemType(ItemGame.class, R.layout.item_game, new SimpleGameList.Binder());
                return new com.adapter.SingleTypeAdapter(layoutItemType);
            case 4:
                com.adapter.ItemType layoutItemType2 = new com.adapter.ItemType(ItemVoucher.class, R.layout.item_trade_voucher, new SimpleVoucherList.Binder());
                return new com.adapter.SingleTypeAdapter(layoutItemType2);
            case 5:
                // Unlike the single-type adapters, this one is seeded with whatever ItemRegistry
                // holds at the moment of the call.
                return new com.adapter.ListAdapter(com.lanberio.ItemRegistry.getItems());
            case 6:
                MMKV mmkvWithID2 = MMKV.mmkvWithID("vod");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID2, "mmkvWithID(...)");
                return mmkvWithID2;
            case 7:
                // Kinds 7 and 13 return the same package name, and kinds 8 and 14 the same version
                // name. Both pairs need AppContext.get() to be ready.
                return com.app.AppContext.get().getPackageName();
            case 8:
                return com.util.AppVersion.getVersionName(com.app.AppContext.get());
            case 9:
                // Builds a user agent of the form package/version/0.2.0, then a space and the
                // platform http.agent property. For example, package com.x at version 1.4 gives
                // "com.x/1.4/0.2.0 <agent>". If the property is unset, the string ends in " null".
                return com.app.AppContext.get().getPackageName() + "/" + com.util.AppVersion.getVersionName(com.app.AppContext.get()) + "/0.2.0 " + System.getProperty("http.agent");
            case 10:
                // Always returns an empty string.
                Application application = com.app.AppContext.getApplication();
                return "";
            case 11:
                // Builds a device description as thirteen string pairs, turns them into JSON, and
                // returns the JSON Base64-encoded.
                kotlin.Pair brand = new kotlin.Pair("brand", Build.MANUFACTURER);
                kotlin.Pair model = new kotlin.Pair("model", Build.MODEL);
                kotlin.Pair type = new kotlin.Pair("type", "phone");
                // Sizes come from the system Resources, not the application's, and are sent as
                // decimal strings such as "1080".
                kotlin.Pair resolutionX = new kotlin.Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
                kotlin.Pair resolutionY = new kotlin.Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
                kotlin.Pair orientation = new kotlin.Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation));
                kotlin.Pair osName = new kotlin.Pair("osName", "android");
                kotlin.Pair osVersion = new kotlin.Pair("osVersion", Build.VERSION.RELEASE);
                kotlin.Pair osLevel = new kotlin.Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT));
                // Joins all supported ABIs with commas in the platform's preference order, e.g.
                // "arm64-v8a,armeabi-v7a".
                kotlin.Pair abi = new kotlin.Pair("abi", String.join(",", Build.SUPPORTED_ABIS));
                Context context = com.app.AppContext.getApplication();
                // AppContext.application must be set before this kind is invoked. Otherwise the
                // call throws instead of returning a payload without androidId.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                if (string == null) {
                    string = str2;
                }
                kotlin.Pair androidId = new kotlin.Pair("androidId", string);
                com.device.DeviceStore.Prefs devicePrefs = com.device.DeviceStore.prefs();
                devicePrefs.getClass();
                // A random UUID is generated only when the stored mUuid value is blank (empty or
                // whitespace). It is then handed to the prefs' put together with the mUuid name.
                str = (String) devicePrefs.get("mUuid", "", null);
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = UUID.randomUUID().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                    devicePrefs.put(str, "mUuid");
                }
                // mapOf keeps insertion order, so the pairs reach JSONObject in the order listed.
                // gaid is read from DeviceStore.gaid via getValue.
                Map map = MapsKt.mapOf(brand, model, type, resolutionX, resolutionY, orientation, osName, osVersion, osLevel, abi, androidId, new kotlin.Pair("uuid", str), new kotlin.Pair("gaid", (String) com.device.DeviceStore.gaid.getValue()));
                JSONObject jSONObject = new JSONObject(map);
                String jSONObject2 = jSONObject.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                byte[] bytes = jSONObject2.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // Flag 2 is NO_WRAP, so the Base64 text is a single line with no trailing newline.
                return Base64.encodeToString(bytes, 2);
            case 12:
                MMKV mmkvWithID3 = MMKV.mmkvWithID("device");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID3, "mmkvWithID(...)");
                return mmkvWithID3;
            case 13:
                return com.app.AppContext.get().getPackageName();
            case 14:
                return com.util.AppVersion.getVersionName(com.app.AppContext.get());
            case 15:
                // Same as kind 9 without the /0.2.0 segment: package/version, a space, then the
                // http.agent property.
                return com.app.AppContext.get().getPackageName() + "/" + com.util.AppVersion.getVersionName(com.app.AppContext.get()) + " " + System.getProperty("http.agent");
            case 16:
                // Kinds 16 and 22 both adapt CommentReply items but pick the thread or the article
                // package's view and binder, so the same data renders through different views.
                com.itemtype.ViewItemType viewItemType3 = new com.itemtype.ViewItemType(CommentReply.class, com.solrenix.film.video.ui.thread.CommentReplySubView.class, new com.solrenix.film.video.ui.thread.CommentItemView.Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType3);
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                // IntRange is inclusive, so this yields 1, 2, 3, 4 or 5. nextInt throws
                // IllegalArgumentException only for an empty range, and that is rethrown as
                // NoSuchElementException. With the fixed bounds 1..5 that path is not reached.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 5);
                kotlin.random.Random random = kotlin.random.Random.Default;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(random, "random");
                try {
                    return Integer.valueOf(kotlin.random.RandomKt.nextInt(random, range));
                } catch (IllegalArgumentException e) {
                    String message = e.getMessage();
                    throw new NoSuchElementException(message);
                }
            case 20:
                // Returns a new LaunchState on each call, so each caller gets its own instance.
                return new com.launch.LaunchState();
            case 21:
                return unit;
            case 22:
                com.itemtype.ViewItemType viewItemType4 = new com.itemtype.ViewItemType(CommentReply.class, com.solrenix.film.video.ui.article.CommentReplySubView.class, new com.solrenix.film.video.ui.article.CommentItemView.Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType4);
            case 23:
                // Only writes a log line and returns Unit.
                com.torvelia.config.AppLog.log("dbClean init");
                return unit;
            case 24:
                MMKV mmkvWithID4 = MMKV.mmkvWithID("domains");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID4, "mmkvWithID(...)");
                return mmkvWithID4;
            case 25:
                OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder();
                // Kinds 25 and 27 build the same client: proxies bypassed via NO_PROXY, the custom
                // DNS when set, and HttpSetup's configuration. Neither adds kind 1's two network
                // interceptors.
                okHttpBuilder2.proxy(Proxy.NO_PROXY);
                okhttp3.Dns dnsResolver4 = com.dns.ClassIdMapper.customDns;
                okHttpBuilder2.dns(dnsResolver4 != null ? dnsResolver4 : dnsResolver2);
                com.http.HttpSetup.configure(okHttpBuilder2);
                return okHttpBuilder2.build();
            case 26:
                MMKV mmkvWithID5 = MMKV.mmkvWithID("groups");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID5, "mmkvWithID(...)");
                return mmkvWithID5;
            case 27:
                // Built the same way as kind 25.
                OkHttpClient.Builder okHttpBuilder3 = new OkHttpClient.Builder();
                okHttpBuilder3.proxy(Proxy.NO_PROXY);
                okhttp3.Dns dnsResolver5 = com.dns.ClassIdMapper.customDns;
                if (dnsResolver5 != null) {
                    dnsResolver = dnsResolver5;
                } else {
                    dnsResolver = dnsResolver2;
                }
                okHttpBuilder3.dns(dnsResolver);
                com.http.HttpSetup.configure(okHttpBuilder3);
                return okHttpBuilder3.build();
            case 28:
                // Returns the default MMKV instance, as opposed to the named files above.
                MMKV defaultMMKV = MMKV.defaultMMKV();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                return defaultMMKV;
            default:
                MMKV mmkvWithID6 = MMKV.mmkvWithID("videoPlugin");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mmkvWithID6, "mmkvWithID(...)");
                return mmkvWithID6;
        }
    }

    /**
     * The kind is fixed here and decides everything invoke returns.
     */
    public AppConfigSupplier(int i) {
        this.kind = i;
    }
}
