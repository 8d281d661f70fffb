// Stands in for appcompat's ActionMode as the action-mode callback wrapper receives it.
package com.support;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeHost extends ActionMode {
}
