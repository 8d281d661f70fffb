package com.dalrolor;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.K3U.CBu;
import com.Zua.OkHttpClient$Builder;
import com.launch.LaunchModule;
import com.p4v.Unit;
import com.solrenix.film.main.ui.SplashActivity;
import com.solrenix.film.sb.R$layout;
import com.solrenix.film.sb.data.ItemGame;
import com.solrenix.film.sb.data.ItemVoucher;
import com.solrenix.film.sb.util.SimpleGameList;
import com.solrenix.film.sb.util.SimpleGameList$Binder;
import com.solrenix.film.sb.util.SimpleVoucherList;
import com.solrenix.film.sb.util.SimpleVoucherList$Binder;
import com.solrenix.film.video.data.ArticleCommentReply;
import com.solrenix.film.video.data.ThreadCommentReply;
import com.solrenix.film.video.data.VodCommentReply;
import com.solrenix.film.video.ui.article.ArticleDetailActivity;
import com.solrenix.film.video.ui.comment.CommentItemView;
import com.solrenix.film.video.ui.comment.CommentItemView$Binder;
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

/**
 * Each instance yields one value chosen by kind, fixed at construction. Callers select by number,
 * so renumbering cases changes what they get. Any kind not listed, including negative ones, falls
 * to the "videoPlugin" store.
 */
public final class AppConfigSupplier implements com.lsH.Function0 {
    public final int kind;

    @Override // com.lsH.Function0
    public final Object invoke() {
        String str;
        com.Zua.Dns dnsResolver;
        String str2 = "";
        // The system resolver is the fallback whenever ClassIdMapper.customDns is null. That field
        // is read at call time, so changing it affects only clients built afterwards.
        com.Zua.Dns dnsResolver2 = com.Zua.Dns.SYSTEM;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int i = CommentItemView.$stable;
                com.itemtype.ViewItemType viewItemType = new com.itemtype.ViewItemType(VodCommentReply.class, CommentReplySubView.class, new CommentItemView$Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType);
            case 1:
                com.VOC.KProperty[] propertyDelegateArr = SplashActivity.delegatedProperties;
                OkHttpClient$Builder okHttpBuilder = new OkHttpClient$Builder();
                com.Zua.Dns dnsResolver3 = com.support.ClassIdMapper.customDns;
                okHttpBuilder.dns(dnsResolver3 != null ? dnsResolver3 : dnsResolver2);
                com.tracking.ActivityTracker.configure(okHttpBuilder);
                // These two interceptors are appended after ActivityTracker.configure. They
                // therefore follow anything that call put in the same list, and instance 0 runs
                // before instance 1.
                com.interceptor.AppInterceptor interceptor = new com.interceptor.AppInterceptor(0);
                ArrayList arrayList = okHttpBuilder.sET;
                arrayList.add(interceptor);
                arrayList.add(new com.interceptor.AppInterceptor(1));
                return new com.Zua.OkHttpClient(okHttpBuilder);
            case 2:
                MMKV mmkvWithID = MMKV.mmkvWithID("gameConfig");
                com.zCp.Intrinsics.sET(mmkvWithID, "mmkvWithID(...)");
                return mmkvWithID;
            case 3:
                int i2 = SimpleGameList.$stable;
                com.adapter.ItemType layoutItemType = new com.adapter.ItemType(ItemGame.class, R$layout.item_game, new SimpleGameList$Binder(null, 4));
                return new com.adapter.SingleTypeAdapter(layoutItemType);
            case 4:
                int i3 = SimpleVoucherList.$stable;
                com.adapter.ItemType layoutItemType2 = new com.adapter.ItemType(ItemVoucher.class, R$layout.item_trade_voucher, new SimpleVoucherList$Binder(null, 4));
                return new com.adapter.SingleTypeAdapter(layoutItemType2);
            case 5:
                com.VOC.KProperty[] propertyDelegateArr2 = VodSearchActivity.delegatedProperties;
                return new com.list.ListAdapter(com.lanberio.ItemRegistry.getItems());
            case 6:
                MMKV mmkvWithID2 = MMKV.mmkvWithID("vod");
                com.zCp.Intrinsics.sET(mmkvWithID2, "mmkvWithID(...)");
                return mmkvWithID2;
            case 7:
                return com.app.AppContext.get().getPackageName();
            case 8:
                return com.util.ViewBindingFinder.getVersionName(com.app.AppContext.get());
            case 9:
                // Example: "com.pkg/1.4.0/0.2.0 Dalvik/2.1.0 (Linux; ...)". If the http.agent
                // property is unset, string concatenation appends the text "null".
                return com.app.AppContext.get().getPackageName() + "/" + com.util.ViewBindingFinder.getVersionName(com.app.AppContext.get()) + "/0.2.0 " + System.getProperty("http.agent");
            case 10:
                Application application = com.lanberio.DeviceInfo.application;
                // This kind always returns the empty string.
                return "";
            case 11:
                com.p4v.Pair brand = new com.p4v.Pair("brand", Build.MANUFACTURER);
                com.p4v.Pair model = new com.p4v.Pair("model", Build.MODEL);
                com.p4v.Pair type = new com.p4v.Pair("type", "phone");
                com.p4v.Pair resolutionX = new com.p4v.Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
                com.p4v.Pair resolutionY = new com.p4v.Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
                com.p4v.Pair orientation = new com.p4v.Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation));
                com.p4v.Pair osName = new com.p4v.Pair("osName", "android");
                com.p4v.Pair osVersion = new com.p4v.Pair("osVersion", Build.VERSION.RELEASE);
                com.p4v.Pair osLevel = new com.p4v.Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT));
                // The supported ABIs are joined with commas, e.g. "arm64-v8a,armeabi-v7a".
                com.p4v.Pair abi = new com.p4v.Pair("abi", com.K3U.kCI.SVi(Build.SUPPORTED_ABIS, ",", null, null, null, 62));
                Context context = com.lanberio.DeviceInfo.application;
                // DeviceInfo.application must be set before this kind is invoked. Otherwise the
                // call throws instead of returning a payload without androidId.
                if (context == null) {
                    com.zCp.Intrinsics.NoZ("application");
                    throw null;
                }
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // A null android_id becomes "", so the key is still present in the JSON.
                if (string == null) {
                    string = str2;
                }
                com.p4v.Pair androidId = new com.p4v.Pair("androidId", string);
                com.lanberio.DevicePrefs devicePrefs = com.lanberio.DevicePrefs.INSTANCE;
                devicePrefs.getClass();
                str = (String) com.lanberio.DevicePrefs.uuidDelegate.getValue(devicePrefs, com.lanberio.DevicePrefs.delegatedProperties[1]);
                // The uuid is created once and written back through the same delegate. Later calls
                // reuse it until that storage is cleared.
                if (com.yiC.QBN.Saf(str)) {
                    str = UUID.randomUUID().toString();
                    com.zCp.Intrinsics.sET(str, "toString(...)");
                    com.lanberio.DevicePrefs.uuidDelegate.setValue(devicePrefs, com.lanberio.DevicePrefs.delegatedProperties[1], str);
                }
                // There are thirteen keys in total. Pair order does not dictate key order in the
                // resulting JSON text.
                Map map = CBu.shz(brand, model, type, resolutionX, resolutionY, orientation, osName, osVersion, osLevel, abi, androidId, new com.p4v.Pair("uuid", str), new com.p4v.Pair("gaid", (String) com.lanberio.DeviceInfo.gaid.getValue()));
                JSONObject jSONObject = new JSONObject(map);
                String jSONObject2 = jSONObject.toString();
                com.zCp.Intrinsics.sET(jSONObject2, "toString(...)");
                byte[] bytes = jSONObject2.getBytes(com.yiC.zf3.zf3);
                com.zCp.Intrinsics.sET(bytes, "getBytes(...)");
                // Flag 2 is Base64.NO_WRAP, so the encoded string is a single line with no
                // trailing newline.
                return Base64.encodeToString(bytes, 2);
            case 12:
                MMKV mmkvWithID3 = MMKV.mmkvWithID("device");
                com.zCp.Intrinsics.sET(mmkvWithID3, "mmkvWithID(...)");
                return mmkvWithID3;
            case 13:
                return com.lanberio.Env.context().getPackageName();
            case 14:
                return com.support.ClassIdMapper.getVersionName(com.lanberio.Env.context());
            case 15:
                // This differs from kind 9: there is no "/0.2.0" segment, and the package and
                // version come from Env.context() and ClassIdMapper.
                return com.lanberio.Env.context().getPackageName() + "/" + com.support.ClassIdMapper.getVersionName(com.lanberio.Env.context()) + " " + System.getProperty("http.agent");
            case 16:
                int i4 = com.solrenix.film.video.ui.thread.CommentItemView.$stable;
                com.itemtype.ViewItemType viewItemType3 = new com.itemtype.ViewItemType(ThreadCommentReply.class, com.solrenix.film.video.ui.thread.CommentReplySubView.class, new com.solrenix.film.video.ui.thread.CommentItemView$Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType3);
            case 17:
                com.VOC.KProperty[] propertyDelegateArr3 = ThreadArticleActivity.delegatedProperties;
                return unit;
            case 18:
                int i5 = LaunchModule.$stable;
                return unit;
            case 19:
                // The bounds passed here are 1, 5 and step 1.
                com.RRr.sET range = new com.RRr.sET(1, 5, 1);
                com.fG5.sET random = com.fG5.mle.Default;
                com.zCp.Intrinsics.mle(random, "random");
                try {
                    return Integer.valueOf(com.util.ViewBindingFinder.nextInt(random, range));
                } catch (IllegalArgumentException e) {
                    String message = e.getMessage();
                    throw new NoSuchElementException(message);
                }
            case 20:
                return new com.launch.LaunchState();
            case 21:
                com.VOC.KProperty[] propertyDelegateArr4 = ArticleDetailActivity.delegatedProperties;
                return unit;
            case 22:
                int i6 = com.solrenix.film.video.ui.article.CommentItemView.$stable;
                com.itemtype.ViewItemType viewItemType4 = new com.itemtype.ViewItemType(ArticleCommentReply.class, com.solrenix.film.video.ui.article.CommentReplySubView.class, new com.solrenix.film.video.ui.article.CommentItemView$Binder());
                return new com.adapter.SingleTypeAdapter(viewItemType4);
            case 23:
                com.torvelia.config.AppLog.log("dbClean init");
                return unit;
            case 24:
                MMKV mmkvWithID4 = MMKV.mmkvWithID("domains");
                com.zCp.Intrinsics.sET(mmkvWithID4, "mmkvWithID(...)");
                return mmkvWithID4;
            case 25:
                OkHttpClient$Builder okHttpBuilder2 = new OkHttpClient$Builder();
                com.lanberio.Environment environment = com.lanberio.Env.environment;
                // NO_PROXY makes connections direct, ignoring any system proxy. Kind 1 does not
                // set this, so its client uses default proxy selection.
                okHttpBuilder2.proxy(Proxy.NO_PROXY);
                com.Zua.Dns dnsResolver4 = com.support.ClassIdMapper.customDns;
                okHttpBuilder2.dns(dnsResolver4 != null ? dnsResolver4 : dnsResolver2);
                com.tracking.ActivityTracker.configure(okHttpBuilder2);
                return new com.Zua.OkHttpClient(okHttpBuilder2);
            case 26:
                MMKV mmkvWithID5 = MMKV.mmkvWithID("groups");
                com.zCp.Intrinsics.sET(mmkvWithID5, "mmkvWithID(...)");
                return mmkvWithID5;
            case 27:
                // This builds the same configuration as kind 25, but as a separate client
                // instance.
                OkHttpClient$Builder okHttpBuilder3 = new OkHttpClient$Builder();
                com.lanberio.Environment environment2 = com.lanberio.Env.environment;
                okHttpBuilder3.proxy(Proxy.NO_PROXY);
                com.Zua.Dns dnsResolver5 = com.support.ClassIdMapper.customDns;
                if (dnsResolver5 != null) {
                    dnsResolver = dnsResolver5;
                } else {
                    dnsResolver = dnsResolver2;
                }
                okHttpBuilder3.dns(dnsResolver);
                com.tracking.ActivityTracker.configure(okHttpBuilder3);
                return new com.Zua.OkHttpClient(okHttpBuilder3);
            case 28:
                // This is the default store, distinct from every named store returned by other
                // kinds.
                MMKV defaultMMKV = MMKV.defaultMMKV();
                com.zCp.Intrinsics.sET(defaultMMKV, "defaultMMKV(...)");
                return defaultMMKV;
            default:
                MMKV mmkvWithID6 = MMKV.mmkvWithID("videoPlugin");
                com.zCp.Intrinsics.sET(mmkvWithID6, "mmkvWithID(...)");
                return mmkvWithID6;
        }
    }

    public AppConfigSupplier(int i) {
        this.kind = i;
    }
}
