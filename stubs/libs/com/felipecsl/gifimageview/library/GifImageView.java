package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GifImageView library's GifImageView (not served): only the members this app
 * calls. Shows the first frame of the GIF as a still image; there is no frame animation.
 */
public class GifImageView extends ImageView {

    private Bitmap firstFrame;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes the first frame of the GIF bytes and shows it; undecodable bytes leave the view as is. */
    public void setBytes(byte[] bytes) {
        Bitmap frame = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame != null) {
            firstFrame = frame;
            setImageBitmap(frame);
        }
    }

    /** Shows the decoded frame; a still frame has nothing further to play. */
    public void startAnimation() {
        if (firstFrame != null) {
            setImageBitmap(firstFrame);
        }
    }
}
