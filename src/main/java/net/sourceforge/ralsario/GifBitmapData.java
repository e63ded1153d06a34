/*
 * Pairs a bitmap with a long time value in public, mutable fields.
 */
package net.sourceforge.ralsario;

import android.graphics.Bitmap;

public class GifBitmapData {
    public long time;
    public Bitmap bitmap;

    public GifBitmapData(long time, Bitmap bitmap) {
        this.time = time;
        this.bitmap = bitmap;
    }
}
