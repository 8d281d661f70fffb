/*
 * Contract for a startup component: create builds its value from the given context, and
 * dependencies lists the initializer classes that must be created first.
 */
package com.torvelia;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer <T> {
    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
