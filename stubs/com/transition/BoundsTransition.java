// Stands in for androidx.transition's ChangeBounds.
package com.transition;

import androidx.transition.ChangeBounds;

public class BoundsTransition extends ChangeBounds {
}
