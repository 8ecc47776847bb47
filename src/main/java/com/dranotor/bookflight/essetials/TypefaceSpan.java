package com.dranotor.bookflight.essetials;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.LruCache;
import android.util.TypedValue;

/**
 * A CustomTypefaceSpan that loads its font from assets/fonts/ by file name ("font.ttf") and also
 * sets the text size in sp. Loaded fonts are cached, since Utils.getSpannable builds one span per
 * message.
 */
public class TypefaceSpan extends CustomTypefaceSpan {
    private static final LruCache<String, Typeface> cache = new LruCache<>(8);
    private final float textSizePx;

    public TypefaceSpan(Context context, String fontFile, int sizeSp) {
        super("", load(context, fontFile));
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                context.getResources().getDisplayMetrics());
    }

    private static Typeface load(Context context, String fontFile) {
        Typeface typeface = cache.get(fontFile);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFile);
            cache.put(fontFile, typeface);
        }
        return typeface;
    }

    @Override
    protected void apply(Paint paint) {
        super.apply(paint);
        paint.setTextSize(textSizePx);
    }
}
