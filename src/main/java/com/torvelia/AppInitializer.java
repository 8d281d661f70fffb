/*
 * Runs startup components. discoverAndInitialize reads class names from a Bundle, keeps those
 * implementing Initializer, and initializes each through initializeComponent. That method creates
 * an initializer reflectively, initializes its dependencies first by recursion, then calls create
 * and caches the result in mInitialized, so each class is created at most once per instance. The
 * set passed down holds the classes currently being built and is how a dependency cycle is found.
 * A single shared instance comes from getInstance.
 */
package com.torvelia;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.main.R;
import com.platform.Tracing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mContext;
    /**
     * Accumulates across calls; a second discoverAndInitialize visits earlier classes again, but
     * the cache keeps them from being created twice.
     */
    public final HashSet<Class<?>> mDiscovered = new HashSet<>();
    public final HashMap<Class<?>, Object> mInitialized = new HashMap<>();

    public AppInitializer(@NonNull Context context) {
        this.mContext = context.getApplicationContext();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Double-checked locking on the volatile field; only the first call's context is used and
        // later ones are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                AppInitializer appInitializer = sInstance;
                if (appInitializer == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final Object initializeComponent(@NonNull Class<?> componentClass, @NonNull HashSet<Class<?>> set) {
        boolean isTracing = Tracing.isTracing();
        try {
            if (isTracing) {
                Tracing.beginSection(componentClass.getSimpleName());
            }
            // A class already in set is an ancestor in the current chain. For A depending on B and
            // B on A, starting A gives set {A}, then B gives {A, B}, then A again lands here; B's
            // catch wraps the IllegalStateException in StartupException, and A's catch wraps that
            // again.
            if (set.contains(componentClass)) {
                throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
            } else if (!this.mInitialized.containsKey(componentClass)) {
                set.add(componentClass);
                try {
                    // Needs a no-argument constructor; any failure here or below, including inside
                    // create, is rethrown as StartupException.
                    Initializer initializer = (Initializer) componentClass.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls = (Class) it.next();
                            if (!this.mInitialized.containsKey(cls)) {
                                initializeComponent(cls, set);
                            }
                        }
                    }
                    // Every dependency has been created before this create call runs.
                    Object create = initializer.create(this.mContext);
                    set.remove(componentClass);
                    this.mInitialized.put(componentClass, create);
                    return create;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                return this.mInitialized.get(componentClass);
            }
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverAndInitialize(@Nullable Bundle bundle) {
        // A bundle key is taken only when its value equals this string resource.
        String string = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet<Class<?>> hashSet = new HashSet<>();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        // Classes that do not implement Initializer are skipped silently; a name
                        // that cannot be loaded stops startup with StartupException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                for (Class<?> cls : this.mDiscovered) {
                    initializeComponent(cls, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
