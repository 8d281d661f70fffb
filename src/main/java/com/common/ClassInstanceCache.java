package com.common;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.Type;

/** The app's shared Moshi and its adapters. */
public final class ClassInstanceCache {
    private static Moshi moshi;

    private ClassInstanceCache() {
    }

    public static synchronized Moshi getInstance() {
        if (moshi == null) {
            moshi = new Moshi.Builder().addLast(new KotlinJsonAdapterFactory()).build();
        }
        return moshi;
    }

    public static <T> JsonAdapter<T> adapterFor(Class<T> type) {
        return getInstance().adapter(type);
    }

    public static <T> JsonAdapter<T> adapter(Class<T> type) {
        return getInstance().adapter(type);
    }

    public static <T> JsonAdapter<T> adapter(Type type) {
        return getInstance().adapter(type);
    }

    /** Columns of a vertical grid list: as many as asked for. */
    public static int spanCount(android.content.Context context, int cols) {
        return cols;
    }

    /** Whether a list widget holds a single entry (it then shows it without spacing). */
    public static boolean isSingle(int kinds) {
        return kinds == 1;
    }
}
