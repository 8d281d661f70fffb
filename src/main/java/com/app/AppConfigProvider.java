/*
 * Implements a Kotlin no-argument function whose index, set in the constructor, picks one of 29
 * numbered cases or the default in a single switch. The cases build or return values such as
 * OkHttp clients, Retrofit instances, Moshi or kotlinx Json configurations, list adapters, HTML
 * tag strings, a Base64 device description, the Application, or just Unit. The Retrofit cases
 * depend on ServiceLocator: they fetch an OkHttpClient by a string key and a Moshi by its class
 * name, so both must be registered before invoke runs with those indices.
 */
package com.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.c.data.Gender;
import com.c.data.XuSimpleResult;
import com.c.http.BooleanAdapter;
import com.solrenix.film.sb.data.BaseMe;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

// Lazily created values; the index selects which one is built.
public final class AppConfigProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so an instance always yields the same kind of value; several indices
     * give identical results (23 to 25, 7 and 8, 2, 10 and 11, and the Unit cases).
     */
    public final int index;

    public AppConfigProvider(int index) {
        this.index = index;
    }

    /**
     * Each call runs the chosen case again and nothing is cached here, so the client, adapter and
     * Retrofit cases return a new object every time; a caller that wants one shared instance must
     * keep the result.
     */
    @Override public final Object invoke() {
    String result;
    // Fallback resolver for the four OkHttp cases (26, 16, 8, 7), used when
    // ClassIdMapper.customDns is still null at the moment invoke runs.
    okhttp3.Dns systemDns = okhttp3.Dns.SYSTEM;
    Object unit = kotlin.Unit.INSTANCE;
    switch (index) {
        case 28:
{
    com.core.AppFlags.ready = true;
    return unit;
}
case 27:
{
    // The session is refreshed before the request is built; then the current user is fetched by
    // the id from UserInfo, with HomeActions(3) handling the result and HomeActions(4) set as the
    // error callback on the object enqueue returns.
    com.session.SessionManager.refresh();
    com.request.ApiRequest<XuSimpleResult<BaseMe>> call = ((com.api.UserApi)com.network.ApiClient.resolve(com.api.UserApi.class)).getMe(com.lanberio.UserInfo.getUser().getId());
    com.net.client.HomeActions action = new com.net.client.HomeActions(3);
    com.request.RequestLauncher.enqueue(call, com.request.RequestMode.DEFAULT, action).onError = new com.net.client.HomeActions(4);
    return unit;
}
case 26:
{
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    // Read at build time, so a custom resolver assigned later is not seen by this client.
    okhttp3.Dns dns = com.dns.ClassIdMapper.customDns;
    if (dns == null) {
        dns = systemDns;
    }
    builder.dns(dns);
    com.http.HttpSetup.configure(builder);
    // Unlike cases 8 and 7, failed connections may be retried; Proxy.NO_PROXY makes requests
    // ignore any system proxy.
    builder.retryOnConnectionFailure(true);
    builder.proxy(Proxy.NO_PROXY);
    com.app.AppContext.get();
    com.interceptor.AppInterceptor interceptor = new com.interceptor.AppInterceptor(9);
    // As a network interceptor it runs for each request that goes to the network, including
    // redirects and retries, but not for responses served from cache.
    builder.networkInterceptors().add(interceptor);
    return builder.build();
}
case 25:
{
    // Cases 25, 24 and 23 each return a new ListAdapter over the same ItemRegistry list.
    return new com.adapter.ListAdapter(com.lanberio.ItemRegistry.getItems());
}
case 24:
{
    return new com.adapter.ListAdapter(com.lanberio.ItemRegistry.getItems());
}
case 23:
{
    return new com.adapter.ListAdapter(com.lanberio.ItemRegistry.getItems());
}
case 22:
{
    String path = com.common.FileUtils.getFilePath("js-art.js");
    if (TextUtils.isEmpty(path) || new File(path).length() == 0L) {
        path = "file:///android_asset/www/js-art.js";
    }
    else {
        path = "file://" + path;
    }
    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(path)) {
        builder.append(String.format(" <script src=\"%s\"></script>", new Object[] { path }));
    }
    String text = builder.toString();
    return text;
}
case 21:
{
    // Same local-file-then-asset fallback as case 22, but the result is a stylesheet link tag.
    String path = com.common.FileUtils.getFilePath("css-art.css");
    if (TextUtils.isEmpty(path) || new File(path).length() == 0L) {
        path = "file:///android_asset/www/css-art.css";
    }
    else {
        path = "file://" + path;
    }
    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(path)) {
        builder.append(String.format(" <link href=\"%s\" type=\"text/css\" rel=\"stylesheet\" />", new Object[]{ path }));
    }
    if (!TextUtils.isEmpty(builder.toString())) {
        String text = builder.toString();
        result = text;
        return result;
    }
    else {
        result = "";
        return result;
    }
}
case 20:
{
    Context context = com.app.AppContext.get();
    InputStream stream;
    String content;
    try {
        // Reads the bundled template straight from assets; an IOException is printed and turned
        // into an empty string, and a null read result also becomes an empty string, so this case
        // never returns null.
        stream = context.getResources().getAssets().open("www/tmp_art.html");
        content = com.common.FileUtils.readStreamAsString(stream);
        return content != null ? content : "";
    }
    catch (IOException e) {
        e.printStackTrace();
        content = null;
        return content != null ? content : "";
    }
}
case 19:
{
    retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
    com.di.ServiceLocator locator = com.di.ServiceLocator.INSTANCE;
    // Needs an OkHttpClient registered in ServiceLocator under the key "api"; requireNonNull
    // throws NullPointerException with "client == null" before anything else is configured.
    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient)locator.get(okhttp3.OkHttpClient.class, "api");
    Objects.requireNonNull(client, "client == null");
    builder.client(client);
    // The base URL is fixed when this Retrofit is built; a later change in LineManager needs a new
    // instance.
    builder.baseUrl(com.config.LineManager.baseUrl()).addCallAdapterFactory(new com.request.ApiRequestCallAdapterFactory());
    // Moshi is looked up under its class name, the same key the other Retrofit cases use; a
    // missing entry throws NullPointerException.
    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi)locator.get(com.squareup.moshi.Moshi.class, com.squareup.moshi.Moshi.class.getName());
    if (moshi == null) {
        throw new NullPointerException("moshi == null");
    }
    // asLenient lets the converter accept JSON that strict parsing would reject.
    retrofit2.converter.moshi.MoshiConverterFactory factory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi).asLenient();
    builder.addConverterFactory(factory);
    return builder.build();
}
case 18:
{
    retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
    String key = okhttp3.OkHttpClient.class.getName();
    com.di.ServiceLocator locator = com.di.ServiceLocator.INSTANCE;
    // Same as case 19, except the client key is OkHttpClient's class name rather than "api".
    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient)locator.get(okhttp3.OkHttpClient.class, key);
    Objects.requireNonNull(client, "client == null");
    builder.client(client);
    builder.baseUrl(com.config.LineManager.baseUrl()).addCallAdapterFactory(new com.request.ApiRequestCallAdapterFactory());
    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi)locator.get(com.squareup.moshi.Moshi.class, com.squareup.moshi.Moshi.class.getName());
    if (moshi == null) {
        throw new NullPointerException("moshi == null");
    }
    retrofit2.converter.moshi.MoshiConverterFactory factory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi).asLenient();
    builder.addConverterFactory(factory);
    return builder.build();
}
case 17:
{
    com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
    // Unrecognised gender values decode to Gender.Unknown instead of failing; these specific
    // adapters are added before KotlinJsonAdapterFactory, so Moshi consults them first for their
    // types.
    builder.add(Gender.class, com.squareup.moshi.adapters.EnumJsonAdapter.create(Gender.class).withUnknownFallback(Gender.Unknown));
    builder.add(boolean.class, new BooleanAdapter());
    builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
    return builder.build();
}
case 16:
{
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    okhttp3.Dns dns = com.dns.ClassIdMapper.customDns;
    if (dns == null) {
        dns = systemDns;
    }
    builder.dns(dns);
    // Interceptors run in the order added, so AppInterceptor(0) sees each request before
    // AppInterceptor(1); no timeouts or proxy are set, so OkHttp's defaults apply.
    com.interceptor.AppInterceptor interceptor = new com.interceptor.AppInterceptor(0);
    builder.networkInterceptors().add(interceptor);
    com.interceptor.AppInterceptor secondInterceptor = new com.interceptor.AppInterceptor(1);
    builder.networkInterceptors().add(secondInterceptor);
    return builder.build();
}
case 15:
{
    return new com.bt.actions.SectionAdapter();
}
case 14:
{
    // Throws on every call; nothing is built for this index.
    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
}
case 13:
{
    return unit;
}
case 12:
{
    return unit;
}
case 11:
{
    return com.app.AppContext.getApplication();
}
case 10:
{
    return com.app.AppContext.getApplication();
}
case 9:
{
    // Both Json cases start from Json.Default and let a ServiceCallbackHandler (23 here, 21 in
    // case 5) adjust the builder.
    return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new com.lornetra.ServiceCallbackHandler(23));
}
case 8:
{
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    Application application = com.app.AppContext.getApplication();
    builder.proxy(Proxy.NO_PROXY);
    okhttp3.Dns dns = com.dns.ClassIdMapper.customDns;
    if (dns == null) {
        dns = systemDns;
    }
    builder.dns(dns);
    // All three timeouts are 15 seconds, and with retryOnConnectionFailure off a failed connection
    // surfaces as an error instead of being tried again; HttpSetup.configure runs after these
    // settings.
    builder.connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.readTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.writeTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(false);
    com.http.HttpSetup.configure(builder);
    return builder.build();
}
case 7:
{
    // Identical configuration to case 8.
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    Application application = com.app.AppContext.getApplication();
    builder.proxy(Proxy.NO_PROXY);
    okhttp3.Dns dns = com.dns.ClassIdMapper.customDns;
    if (dns == null) {
        dns = systemDns;
    }
    builder.dns(dns);
    builder.connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.readTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.writeTimeout(15, java.util.concurrent.TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(false);
    com.http.HttpSetup.configure(builder);
    return builder.build();
}
case 6:
{
    return unit;
}
case 5:
{
    return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new com.lornetra.ServiceCallbackHandler(21));
}
case 4:
{
    // Device description as Base64-encoded JSON.
    kotlin.Pair brand = new kotlin.Pair("brand", Build.MANUFACTURER);
    kotlin.Pair model = new kotlin.Pair("model", Build.MODEL);
    kotlin.Pair type = new kotlin.Pair("type", "phone");
    kotlin.Pair resolutionX = new kotlin.Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
    kotlin.Pair resolutionY = new kotlin.Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
    kotlin.Pair orientation = new kotlin.Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation));
    kotlin.Pair osName = new kotlin.Pair("osName", "android");
    kotlin.Pair osVersion = new kotlin.Pair("osVersion", Build.VERSION.RELEASE);
    kotlin.Pair osLevel = new kotlin.Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT));
    String[] abis = Build.SUPPORTED_ABIS;
    // All supported ABIs joined by commas, for example arm64-v8a,armeabi-v7a.
    kotlin.Pair abi = new kotlin.Pair("abi", String.join(",", abis));
    String androidId = Settings.Secure.getString(com.app.AppContext.getApplication().getContentResolver(), "android_id");
    // A null ANDROID_ID is sent as an empty string, so the key is still present.
    if (androidId == null) {
        androidId = "";
    }
    kotlin.Pair androidIdPair = new kotlin.Pair("androidId", androidId);
    String uuid = (String)com.device.DeviceStore.prefs().get("mUuid", "", null);
    // A blank stored uuid is replaced by a fresh random UUID, which is also written to DeviceStore
    // with the key mUuid.
    if (kotlin.text.StringsKt.isBlank(uuid)) {
        uuid = UUID.randomUUID().toString();
        com.device.DeviceStore.prefs().put(uuid, "mUuid");
    }
    kotlin.Pair uuidPair = new kotlin.Pair("uuid", uuid);
    kotlin.Pair gaid = new kotlin.Pair("gaid", (String)com.device.DeviceStore.gaid.getValue());
    Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{ brand, model, type, resolutionX, resolutionY, orientation, osName, osVersion, osLevel, abi, androidIdPair, uuidPair, gaid });
    // The thirteen pairs become one JSON object, which is encoded as UTF-8; NO_WRAP keeps the
    // Base64 output on one line with no line breaks.
    String json = new JSONObject(map).toString();
    byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
}
case 3:
{
    kotlin.Lazy store = com.device.DeviceStore.lazyInstance;
    return "";
}
case 2:
{
    return com.app.AppContext.getApplication();
}
case 1:
{
    return unit;
}
case 0:
{
    return unit;
}
    default:
{
    // Reached for any index below 0 or above 28; same Retrofit setup as case 19, but the client
    // comes from the "gameHttp" key.
    retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
    com.di.ServiceLocator locator = com.di.ServiceLocator.INSTANCE;
    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient)locator.get(okhttp3.OkHttpClient.class, "gameHttp");
    Objects.requireNonNull(client, "client == null");
    builder.client(client);
    builder.baseUrl(com.config.LineManager.baseUrl()).addCallAdapterFactory(new com.request.ApiRequestCallAdapterFactory());
    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi)locator.get(com.squareup.moshi.Moshi.class, com.squareup.moshi.Moshi.class.getName());
    if (moshi == null) {
        throw new NullPointerException("moshi == null");
    }
    retrofit2.converter.moshi.MoshiConverterFactory factory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi).asLenient();
    builder.addConverterFactory(factory);
    return builder.build();
}
    }
}
}
