// Stands in for material's internal ViewUtils.OnApplyWindowInsetsListener, typed with Ldu and iyR.
package com.IKo;

import android.view.View;

import com.Cgg.Ldu;

public interface xuc {
    Ldu UUF(View view, Ldu insets, iyR padding);
}
