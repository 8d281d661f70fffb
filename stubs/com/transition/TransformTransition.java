// Stands in for androidx.transition's ChangeTransform.
package com.transition;

import androidx.transition.ChangeTransform;

public class TransformTransition extends ChangeTransform {
}
