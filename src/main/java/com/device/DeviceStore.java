package com.device;

import com.app.AppConfigProvider;
import com.dalrolor.AppConfigSupplier;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Device values kept in the "device" store (the install's uuid), the advertising id and the device report. */
public final class DeviceStore {
    public static final Lazy<Prefs> lazyInstance = LazyKt.lazy(() -> new Prefs((MMKV) new AppConfigSupplier(12).invoke()));
    /** The Google advertising id; empty, as there are no Play services to ask. */
    public static final Lazy<String> gaid = LazyKt.lazy(() -> "");
    /** The device report sent with X-DEVICE calls (Base64 JSON). */
    public static final Lazy<Object> info = LazyKt.lazy(new AppConfigProvider(4));

    private DeviceStore() {
    }

    public static Prefs prefs() {
        return lazyInstance.getValue();
    }

    public static final class Prefs {
        private final MMKV store;

        Prefs(MMKV store) {
            this.store = store;
        }

        /** The string under key, or defaultValue. */
        public Object get(String key, Object defaultValue, Object unused) {
            String value = store.decodeString(key);
            return value == null ? defaultValue : value;
        }

        public void put(Object value, String key) {
            store.encode(key, String.valueOf(value));
        }
    }
}
