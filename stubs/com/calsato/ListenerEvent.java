// Stands in for media3's ListenerSet.Event under the name the listener loop casts to.
package com.calsato;

import androidx.media3.common.util.ListenerSet;

public interface ListenerEvent extends ListenerSet.Event<Object> {
}
