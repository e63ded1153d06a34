// Stand-in for GifImageView of the pl.droidsonroids.gif library (an animated GIF view).
// This is a local stand-in: the real native decoder cannot load on the JVM, so this view only
// shows the first frame of the image, decoded with BitmapFactory.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        Bitmap firstFrame = null;
        if (uri != null) {
            firstFrame = decodeFirstFrame(uri);
        }
        if (firstFrame != null) {
            setImageBitmap(firstFrame);
        } else {
            super.setImageURI(uri);
        }
    }

    private Bitmap decodeFirstFrame(Uri uri) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
