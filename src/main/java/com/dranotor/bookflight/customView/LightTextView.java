/*
 * A TextView that picks its typeface from android:textStyle in its XML attributes, choosing among
 * the fonts supplied by Utils. Every constructor leads into the three-argument one, so views built
 * in code get style 0, the regular font.
 */
package com.dranotor.bookflight.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranotor.bookflight.essetials.Utils;

public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context) {
        this(context, null);
    }

    public LightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, whatStyle(attrs));
    }

    public void applyFont(Context context, int fontStyle) {
        // Under Android's textStyle flags, normal 0 gives the regular font, bold 1 the bold font,
        // italic 2 the light font and bold|italic 3 FontAwesome. Any other value keeps the default
        // typeface.
        switch (fontStyle) {
            case 0:
                setTypeface(Utils.getFont(context));
                break;
            case 1:
                setTypeface(Utils.getBoldFont(context));
                break;
            case 2:
                setTypeface(Utils.getFontLight(context));
                break;
            case 3:
                setTypeface(Utils.getFontAwesome(context));
                break;
        }
    }

    public int whatStyle(AttributeSet attributeSet) {
        if (attributeSet == null)
            return 0;
        int what = 0;
        try {
            // Read as a literal int from the android namespace. A missing value or any exception
            // yields 0.
            what = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        }
        catch (Exception ignored) {
        }
        return what;
    }
}
