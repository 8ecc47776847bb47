package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the loading-button library's CircularProgressButton (not served): only the members
 * this app calls. Instead of animating, it switches between plain states: loading disables the
 * button and keeps its text, done fills it with a colour and shows the icon in the centre, revert
 * restores the original look and enables it again.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence originalText;
    private Drawable originalBackground;
    private boolean changed;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loading state: the button is disabled until revertAnimation. */
    public void startAnimation() {
        saveOriginal();
        setEnabled(false);
    }

    /** Done state: the button is filled with fillColor and shows icon (if any) instead of text. */
    public void doneLoadingAnimation(int fillColor, Bitmap icon) {
        saveOriginal();
        setEnabled(false);
        setText("");
        if (icon == null) {
            setBackground(new ColorDrawable(fillColor));
        } else {
            BitmapDrawable iconDrawable = new BitmapDrawable(getResources(), icon);
            iconDrawable.setGravity(Gravity.CENTER);
            setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(fillColor), iconDrawable}));
        }
    }

    /** Back to the look the button had before startAnimation or doneLoadingAnimation, enabled. */
    public void revertAnimation() {
        if (changed) {
            setText(originalText);
            setBackground(originalBackground);
            changed = false;
        }
        setEnabled(true);
    }

    private void saveOriginal() {
        if (!changed) {
            originalText = getText();
            originalBackground = getBackground();
            changed = true;
        }
    }
}
