// Stands in for media3's ListenerSet.Event under its obfuscated name.
package com.CBa;

import androidx.media3.common.util.ListenerSet;

public interface QBN extends ListenerSet.Event<Object> {
}
