/*
 * Bundles many small single-argument callbacks into one Function1, where the integer kind picks
 * the branch that invoke runs. The branches cover account sign-in events, player preference
 * writes, result and error logging for requests, Json and serial-descriptor setup, reflective log
 * reporting and saving a user config file. Kinds 20 to 25 launch requests whose success and error
 * callbacks are new ActionHandler or ServiceCallbackHandler instances, so kind 20 leads to 28 and
 * 29, and kind 25 leads to 26 and 27. Each kind casts its argument to one fixed type, so a
 * different argument type throws ClassCastException.
 */
package com.lanberio;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.api.AppApi;
import com.c.data.CinemaLoadLog;
import com.c.data.CinemaLog;
import com.c.data.Me;
import com.c.data.PlayUnitItem;
import com.c.data.UserConfig;
import com.c.data.VideoLoadLog;
import com.c.data.VodLoadLog;
import com.c.data.VodLog;
import com.c.data.XuSimpleNullResult;
import com.c.data.XuSimpleResult;
import com.c.ui.arch.XuArchActivity;
import com.lornetra.ServiceCallbackHandler;
import com.common.AppScope;
import com.common.ConfigPaths;
import com.torvelia.config.InitTask;
import com.common.Logger;
import com.common.PendingTask;
import com.common.PlayConfigStore;
import com.video.api.CinemaApi;
import com.video.api.VideoApi;
import com.video.api.VodApi;
import com.network.ApiClient;
import com.permission.Permissions;
import com.permission.StringArrays;
import com.player.PlayerPrefs;
import com.prefs.PrefsStore;
import com.request.RequestLauncher;
import com.review.ReviewState;
import com.solrenix.film.app.start.App;
import com.solrenix.film.video.data.VodSpeed;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.ui.detail.VodPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import kotlin.reflect.full.KClasses;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Holds no state except kind, so the reporting branches can create a fresh instance for every
 * callback they register.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke; any value outside 0 to 28 goes to the default branch, which
     * treats the argument as a Throwable.
     */
    public final int kind;

    public ActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object o) {
        // Scope handed to RequestLauncher by the reporting branches, kinds 20 to 25, so those
        // requests are not bound to an activity or view lifecycle.
        kotlinx.coroutines.GlobalScope globalScope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // Shared return value for every branch that exists only for its side effects; kinds 0, 6
        // and 18 return computed values instead.
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 returns the VIP type of the given Me instead of Unit.
                return ((Me) o).getVip().getType();
            case 1:
                Boolean booleanValue = (Boolean) o;
                Logger.debug("testMe onSignInChanged UD " + booleanValue);
                // Kind 1 turns a sign-in flag into one of two account events, and a null Boolean
                // throws when it is unboxed; each post carries a new plain Object, so subscribers
                // get the signal but no payload.
                if (booleanValue.booleanValue()) {
                    AccountEvents.signedIn.post(new Object());
                } else {
                    AccountEvents.signedOut.post(new Object());
                }
                return unit;
            case 2:
                String str = (String) o;
                Logger.debug("testMe id UD " + str);
                // Kind 2 writes the file only when MANAGE_EXTERNAL_STORAGE is granted, and
                // otherwise returns Unit without writing; the String argument is only logged, and
                // the saved id comes from UserStore.
                if (Permissions.isGranted(com.app.AppContext.get(), StringArrays.asList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}))) {
                    // Saves the user config as JSON to kkys_user_config.txt in public storage
                    Json json = Json.Default;
                    UserStore userStore = UserStore.INSTANCE;
                    String id = userStore.getUser().getId();
                    // The second delegated property of UserStore, read through configDelegate and
                    // saved alongside the user id.
                    kotlin.reflect.KProperty property = UserStore.delegatedProperties[1];
                    String storedValue = (String) UserStore.configDelegate.getValue(userStore, property);
                    UserConfig userConfig = new UserConfig(id, storedValue);
                    // Throws if json is null and has no other effect.
                    json.getClass();
                    String jsonString = json.encodeToString(UserConfig.Companion.serializer(), userConfig);
                    Logger.debug("config set");
                    Context context = com.app.AppContext.get();
                    String message;
                    String prefix;
                    // On API 30 and above the file goes through the MediaStore Downloads
                    // collection; below that it is written straight to a public directory with
                    // java.io.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Logger.debug("config - setTextScope");
                        Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                        Intrinsics.checkNotNullExpressionValue(downloadsUri, "getContentUri(...)");
                        ContentResolver contentResolver = context.getContentResolver();
                        // Looks for an existing entry with the same display name so that it is
                        // overwritten rather than added again; only the first match is used.
                        Cursor query = contentResolver.query(downloadsUri, null, "_display_name=?", (String[]) CollectionsKt.listOf("kkys_user_config.txt").toArray(new String[0]), null);
                        if (query != null) {
                            boolean found;
                            try {
                                // found records whether an entry existed, and is checked again
                                // after the cursor closes to choose between returning and
                                // inserting.
                                found = query.moveToNext();
                                if (found) {
                                    // The _id column names the row; appending it to the collection
                                    // URI gives the content URI of that single file.
                                    Uri withAppendedId = ContentUris.withAppendedId(downloadsUri, query.getLong(query.getColumnIndex("_id")));
                                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                                    Logger.debug("config update -------- index");
                                    try {
                                        // Mode wt truncates before writing, so shorter JSON leaves
                                        // no trailing bytes from the earlier content.
                                        OutputStream openOutputStream = contentResolver.openOutputStream(withAppendedId, "wt");
                                        if (openOutputStream != null) {
                                            try {
                                                byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
                                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                                openOutputStream.write(bytes);
                                            } catch (Throwable e) {
                                                // Closes the stream while keeping the original
                                                // exception as the primary one, then rethrows it to
                                                // the catch below.
                                                CloseableKt.closeFinally(openOutputStream, e);
                                                throw e;
                                            }
                                            openOutputStream.close();
                                        }
                                    } catch (Exception e) {
                                        // Write failures during an update are only logged; found
                                        // stays true, so the method returns without trying an
                                        // insert.
                                        Logger.debug("config update -------- " + e.getMessage());
                                    }
                                }
                            } catch (Throwable e) {
                                // Closes the cursor if anything in the update block throws
                                // something the inner catch does not handle, such as a failure in
                                // getLong; that Throwable then leaves invoke.
                                CloseableKt.closeFinally(query, e);
                                throw e;
                            }
                            query.close();
                            // A null cursor and a lookup with no match both fall through to the
                            // insert path.
                            if (found) {
                                return unit;
                            }
                        }
                        // The insert path also handles a first save, when no entry exists yet.
                        Logger.debug("config insert");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("mime_type", "text/plain");
                        contentValues.put("_display_name", "kkys_user_config.txt");
                        contentValues.put("title", "kkys_user_config.txt");
                        // Display name and title match the name searched for above, so the next
                        // save finds this entry and updates it instead of inserting.
                        contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                        try {
                            Uri insert = contentResolver.insert(downloadsUri, contentValues);
                            // A null insert URI or a null stream ends the branch without writing
                            // or logging.
                            if (insert == null) {
                                return unit;
                            }
                            OutputStream openOutputStream2 = contentResolver.openOutputStream(insert);
                            if (openOutputStream2 == null) {
                                return unit;
                            }
                            try {
                                byte[] bytes2 = jsonString.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                                openOutputStream2.write(bytes2);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(openOutputStream2, e);
                                throw e;
                            }
                            openOutputStream2.close();
                            return unit;
                        } catch (Exception e) {
                            // Insert failures only set message and prefix here; the shared error
                            // log after the if/else reports them.
                            message = e.getMessage();
                            prefix = "config insert -------- ";
                        }
                    } else {
                        Logger.debug("config - setTextNormal");
                        // Below API 30 the file goes under the public directory named by
                        // ConfigPaths.directory.
                        File directory = Environment.getExternalStoragePublicDirectory(ConfigPaths.directory);
                        if (!directory.exists()) {
                            Logger.debug("config set - mkdir");
                            // mkdir creates only the last level of the path and its result is not
                            // checked; if the directory is still missing, the FileOutputStream
                            // below throws and the failure is logged.
                            directory.mkdir();
                        }
                        File file = new File(directory, "kkys_user_config.txt");
                        // FileOutputStream creates a missing file on its own, so a failed
                        // createNewFile is only logged and the write is still tried.
                        if (!file.exists()) {
                            Logger.debug("config set - createNewFile");
                            try {
                                file.createNewFile();
                            } catch (Exception e) {
                                LogUtils.error("config set - error ", e.getMessage());
                            }
                        }
                        try {
                            Charset charset = Charsets.UTF_8;
                            Intrinsics.checkNotNullParameter(charset, "charset");
                            // Opened without append, so each save replaces the whole file content.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                fileOutputStream.write(jsonString.getBytes(charset));
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(fileOutputStream, e);
                                throw e;
                            }
                            fileOutputStream.close();
                            Logger.debug("config setTextNormal");
                            return unit;
                        } catch (Exception e) {
                            message = e.getMessage();
                            prefix = "config setTextNormal --------->";
                        }
                    }
                    // Reached only after an insert or a direct write threw; every successful path
                    // has already returned.
                    LogUtils.error(prefix, message);
                }
                return unit;
            case 3:
                String str4 = (String) o;
                // Kind 3 uses the String only for the null check, then starts a PendingTask in
                // AppScope on the IO dispatcher; invoke returns without waiting for it.
                Intrinsics.checkNotNullParameter(str4, "it");
                AppScope appScope = AppScope.INSTANCE;
                appScope.getClass();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                kotlinx.coroutines.BuildersKt.launch(appScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingTask(null));
                return unit;
            case 4:
                Throwable th = (Throwable) o;
                // Kind 4 logs a failed reviews request and then increments the shared
                // ReviewState.errorCount; the count is logged before the increment, so the first
                // failure logs 0 and leaves 1.
                LogUtils.logThrowable(th, "it", "catch reviews ", th);
                LogUtils.logValue(ReviewState.errorCount, "xxx ");
                ReviewState.errorCount++;
                return unit;
            case 5:
                kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) o;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Kind 5 configures a Json builder so that unknown keys are skipped and lenient
                // parsing accepts non-strict input instead of failing.
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setLenient(true);
                return unit;
            case 6:
                PlayUnitItem playUnitItem = (PlayUnitItem) o;
                Intrinsics.checkNotNullParameter(playUnitItem, "it");
                // Kind 6 is a predicate that is true while the item count is below the configured
                // skip count; a count of 2 with skipCount 3 gives true, and 3 with 3 gives false.
                return Boolean.valueOf(playUnitItem.getCount() < PlayConfigStore.INSTANCE.getConfig().getSkipCount());
            case 7:
                VodSpeed vodSpeed = (VodSpeed) o;
                Intrinsics.checkNotNullParameter(vodSpeed, "speedInfo");
                // Kinds 7 and 11 are identical and store the speed from a VodSpeed; kind 14 stores
                // a bare Float.
                PlayerPrefs.setSpeed(vodSpeed.getSpeed());
                return unit;
            case 8:
                XuSimpleNullResult xuSimpleNullResult = (XuSimpleNullResult) o;
                Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
                // Kinds 8, 10, 26 and 28 only log the data of a successful response, while 9, 27
                // and the default branch log the matching failure.
                Logger.debug("logOnline vod it= " + xuSimpleNullResult.getData());
                return unit;
            case 9:
                Throwable th2 = (Throwable) o;
                LogUtils.logThrowable(th2, "it", "logOnline vod catch= ", th2);
                return unit;
            case 10:
                XuSimpleNullResult downResult = (XuSimpleNullResult) o;
                Intrinsics.checkNotNullParameter(downResult, "it");
                Logger.debug("down-- res " + downResult.getData());
                return unit;
            case 11:
                VodSpeed vodSpeed2 = (VodSpeed) o;
                Intrinsics.checkNotNullParameter(vodSpeed2, "speedInfo");
                PlayerPrefs.setSpeed(vodSpeed2.getSpeed());
                return unit;
            case 12:
                // Kinds 12 and 15 both call the primary option setter, and 13 and 16 both call the
                // secondary one; a null Integer throws when it is unboxed.
                PlayerPrefs.setPrimaryOption(((Integer) o).intValue());
                return unit;
            case 13:
                PlayerPrefs.setSecondaryOption(((Integer) o).intValue());
                return unit;
            case 14:
                PlayerPrefs.setSpeed(((Float) o).floatValue());
                return unit;
            case 15:
                PlayerPrefs.setPrimaryOption(((Integer) o).intValue());
                return unit;
            case 16:
                PlayerPrefs.setSecondaryOption(((Integer) o).intValue());
                return unit;
            case 17:
                com.serialization.ClassDescriptorBuilder descriptorBuilder = (com.serialization.ClassDescriptorBuilder) o;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Kind 17 adds five JSON element kinds to a serial descriptor, each as a
                // DeferredDescriptor wrapping an InitTask of kind 9 to 13 rather than a descriptor
                // built in place.
                com.serialization.ClassDescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new com.serialization.DeferredDescriptor(new InitTask(9)));
                com.serialization.ClassDescriptorBuilder.element(descriptorBuilder, "JsonNull", new com.serialization.DeferredDescriptor(new InitTask(10)));
                com.serialization.ClassDescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new com.serialization.DeferredDescriptor(new InitTask(11)));
                com.serialization.ClassDescriptorBuilder.element(descriptorBuilder, "JsonObject", new com.serialization.DeferredDescriptor(new InitTask(12)));
                com.serialization.ClassDescriptorBuilder.element(descriptorBuilder, "JsonArray", new com.serialization.DeferredDescriptor(new InitTask(13)));
                return unit;
            case 18:
                Map.Entry entry = (Map.Entry) o;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement element = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Kind 18 renders one map entry as key, colon, value: the key goes through
                // JsonStrings.printQuoted and the value is appended with its toString.
                com.serialization.JsonStrings.printQuoted(key, sb);
                sb.append(':');
                sb.append(element);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            case 19:
                com.google.android.material.tabs.TabLayout.Tab tab = (com.google.android.material.tabs.TabLayout.Tab) o;
                Intrinsics.checkNotNullParameter(tab, "it");
                // Kind 19 accepts a tab and does nothing beyond the null check.
                return unit;
            case 20: {
                VodLog vodLog = (VodLog) o;
                Intrinsics.checkNotNullParameter(vodLog, "it");
                // Kind 20 flattens a VodLog into a map from property name to value using Kotlin
                // reflection and sends it as a play-online log.
                AppApi logService = (AppApi) ApiClient.create(AppApi.class);
                // Maps every property name of the log to its value, empty string for nulls
                Collection properties = KClasses.getMemberProperties(Reflection.getOrCreateKotlinClass(VodLog.class));
                // Sized from the property count with a floor of 16, so a class with five
                // properties still gets a table of 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(properties, 10));
                LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : properties) {
                    // The LinkedHashMap keeps the order returned by getMemberProperties; a
                    // repeated name would keep only the last property.
                    byName.put(((KProperty1) item).getName(), item);
                }
                Iterable names = (Iterable) byName.keySet();
                int namesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
                Map fieldValues = new LinkedHashMap(namesCapacity >= 16 ? namesCapacity : 16);
                for (Object name : names) {
                    KProperty1 kProperty = (KProperty1) byName.get(name);
                    Object value;
                    // kProperty cannot be null, since every name comes from byName itself; a null
                    // property value becomes an empty string, so every field is sent.
                    if (kProperty == null || (value = kProperty.get(vodLog)) == null) {
                        value = "";
                    }
                    fieldValues.put(name, value);
                }
                // Success goes to kind 28 and errors to kind 29, which is handled by the default
                // branch; both log with player logOnline prefixes.
                RequestLauncher.launch(logService.reportPlayOnlineLog(fieldValues), globalScope, new ActionHandler(28)).onError = new ActionHandler(29);
                return unit;
            }
            case 21: {
                // Kind 21 repeats the reflective flattening of kind 20 for VodLoadLog and reports
                // it through VodApi, with ServiceCallbackHandler kinds 4 and 5 as callbacks.
                VodLoadLog vodLoadLog = (VodLoadLog) o;
                Intrinsics.checkNotNullParameter(vodLoadLog, "it");
                VodApi vodLoadService = (VodApi) ApiClient.create(VodApi.class);
                Collection properties = KClasses.getMemberProperties(Reflection.getOrCreateKotlinClass(VodLoadLog.class));
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(properties, 10));
                LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : properties) {
                    byName.put(((KProperty1) item).getName(), item);
                }
                Iterable names = (Iterable) byName.keySet();
                int namesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
                Map fieldValues = new LinkedHashMap(namesCapacity >= 16 ? namesCapacity : 16);
                for (Object name : names) {
                    KProperty1 kProperty = (KProperty1) byName.get(name);
                    Object value;
                    if (kProperty == null || (value = kProperty.get(vodLoadLog)) == null) {
                        value = "";
                    }
                    fieldValues.put(name, value);
                }
                RequestLauncher.launch(vodLoadService.reportVodLog(fieldValues), globalScope, new ServiceCallbackHandler(4)).onError = new ServiceCallbackHandler(5);
                return unit;
            }
            case 22: {
                // Kind 22 applies the same flattening to VideoLoadLog and reports it through
                // VideoApi, with ServiceCallbackHandler kinds 6 and 7 as callbacks.
                VideoLoadLog videoLoadLog = (VideoLoadLog) o;
                Intrinsics.checkNotNullParameter(videoLoadLog, "it");
                VideoApi videoLoadService = (VideoApi) ApiClient.create(VideoApi.class);
                Collection properties = KClasses.getMemberProperties(Reflection.getOrCreateKotlinClass(VideoLoadLog.class));
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(properties, 10));
                LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : properties) {
                    byName.put(((KProperty1) item).getName(), item);
                }
                Iterable names = (Iterable) byName.keySet();
                int namesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
                Map fieldValues = new LinkedHashMap(namesCapacity >= 16 ? namesCapacity : 16);
                for (Object name : names) {
                    KProperty1 kProperty = (KProperty1) byName.get(name);
                    Object value;
                    if (kProperty == null || (value = kProperty.get(videoLoadLog)) == null) {
                        value = "";
                    }
                    fieldValues.put(name, value);
                }
                RequestLauncher.launch(videoLoadService.reportVideoLog(fieldValues), globalScope, new ServiceCallbackHandler(6)).onError = new ServiceCallbackHandler(7);
                return unit;
            }
            case 23: {
                // Kind 23 sends a CinemaLog to the same reportPlayOnlineLog endpoint as kind 20,
                // but handles the result with ServiceCallbackHandler kinds 0 and 1.
                CinemaLog cinemaLog = (CinemaLog) o;
                Intrinsics.checkNotNullParameter(cinemaLog, "it");
                AppApi logService = (AppApi) ApiClient.create(AppApi.class);
                Collection properties = KClasses.getMemberProperties(Reflection.getOrCreateKotlinClass(CinemaLog.class));
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(properties, 10));
                LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : properties) {
                    byName.put(((KProperty1) item).getName(), item);
                }
                Iterable names = (Iterable) byName.keySet();
                int namesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
                Map fieldValues = new LinkedHashMap(namesCapacity >= 16 ? namesCapacity : 16);
                for (Object name : names) {
                    KProperty1 kProperty = (KProperty1) byName.get(name);
                    Object value;
                    if (kProperty == null || (value = kProperty.get(cinemaLog)) == null) {
                        value = "";
                    }
                    fieldValues.put(name, value);
                }
                RequestLauncher.launch(logService.reportPlayOnlineLog(fieldValues), globalScope, new ServiceCallbackHandler(0)).onError = new ServiceCallbackHandler(1);
                return unit;
            }
            case 24: {
                // Kind 24 flattens a CinemaLoadLog and reports it through CinemaApi, with
                // ServiceCallbackHandler kinds 2 and 3 as callbacks.
                CinemaLoadLog cinemaLoadLog = (CinemaLoadLog) o;
                Intrinsics.checkNotNullParameter(cinemaLoadLog, "it");
                CinemaApi cinemaLoadService = (CinemaApi) ApiClient.create(CinemaApi.class);
                Collection properties = KClasses.getMemberProperties(Reflection.getOrCreateKotlinClass(CinemaLoadLog.class));
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(properties, 10));
                LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : properties) {
                    byName.put(((KProperty1) item).getName(), item);
                }
                Iterable names = (Iterable) byName.keySet();
                int namesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
                Map fieldValues = new LinkedHashMap(namesCapacity >= 16 ? namesCapacity : 16);
                for (Object name : names) {
                    KProperty1 kProperty = (KProperty1) byName.get(name);
                    Object value;
                    if (kProperty == null || (value = kProperty.get(cinemaLoadLog)) == null) {
                        value = "";
                    }
                    fieldValues.put(name, value);
                }
                RequestLauncher.launch(cinemaLoadService.reportCinemaLog(fieldValues), globalScope, new ServiceCallbackHandler(2)).onError = new ServiceCallbackHandler(3);
                return unit;
            }
            case 25:
                String str7 = (String) o;
                Intrinsics.checkNotNullParameter(str7, "it");
                // Kind 25 reports a click with the string as given; kind 26 logs the result and
                // kind 27 logs the error.
                RequestLauncher.launch(((AppApi) ApiClient.create(AppApi.class)).reportStatsClick(str7), globalScope, new ActionHandler(26)).onError = new ActionHandler(27);
                return unit;
            case 26:
                XuSimpleResult xuSimpleResult = (XuSimpleResult) o;
                Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
                Logger.debug("click it= " + xuSimpleResult.getData());
                return unit;
            case 27:
                Throwable th3 = (Throwable) o;
                LogUtils.logThrowable(th3, "it", "click catch= ", th3);
                return unit;
            case 28:
                XuSimpleNullResult xuSimpleNullResult2 = (XuSimpleNullResult) o;
                Intrinsics.checkNotNullParameter(xuSimpleNullResult2, "it");
                Logger.debug("player logOnline it= " + xuSimpleNullResult2.getData());
                return unit;
            // Handles kind 29 and any other unlisted kind, always casting the argument to
            // Throwable.
            default:
                Throwable th4 = (Throwable) o;
                LogUtils.logThrowable(th4, "it", "player logOnline catch= ", th4);
                return unit;
        }
    }

    /**
     * Builds the same handler as ActionHandler(i); only kind is set.
     */
    public ActionHandler(XuArchActivity activity, int i) {
        this.kind = i;
    }
}
