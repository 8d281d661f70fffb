// Stands in for material's TextDrawableHelper with its paint, appearance and font callback visible.
package com.textdraw;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.style.TextStyle;

public class TextHelper extends TextDrawableHelper {
    public final TextPaint textPaint;
    public TextStyle textAppearance;
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        // Does nothing; material's callback marks text width stale and calls the delegate's
        // onTextSizeChange.
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
        }
    };

    public TextHelper(TextDelegate delegate) {
        super(delegate);
        textPaint = getTextPaint();
    }

    public float measureText(String text) {
        return getTextWidth(text);
    }
}
