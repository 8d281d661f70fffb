// Stands in for the kotlin Function0 that androidx.activity's OnBackPressedDispatcher.Api33Impl calls.
package com.backevents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BackAction extends Function0<Unit> {
}
