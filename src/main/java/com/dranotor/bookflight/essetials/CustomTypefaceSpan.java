package com.dranotor.bookflight.essetials;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Draws the spanned text in a given Typeface object (loaded from the app's font assets), where
 * the framework span only takes a family name.
 */
public class CustomTypefaceSpan extends android.text.style.TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    protected void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
