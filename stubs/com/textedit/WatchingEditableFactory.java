// Stands in for androidx.emoji2's package-private EmojiEditableFactory.
package com.textedit;

import android.text.Editable;

public final class WatchingEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class<?> watcherClass;
}
