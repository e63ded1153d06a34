// Stand-in for GifImageView of the pl.droidsonroids.gif library (an animated GIF view): its native
// decoder cannot load on the JVM, so the GIF is decoded by Glide and plays as a looping GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes at once, as the library does, so callers can attach to the drawable right away. */
    @Override
    public void setImageURI(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            GifDrawable gif = new ByteBufferGifDecoder(getContext()).decode(ByteBuffer.wrap(in.readAllBytes()), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options()).get();
            gif.setLoopCount(GifDrawable.LOOP_FOREVER);
            setImageDrawable(gif);
            gif.start();
        } catch (Exception e) {
            setImageDrawable(null);
        }
    }
}
