// Stand-in for com.waynejo.androidndkgif.GifEncoder, a native GIF encoder library. This one hands
// the frames to com.squareup:gifencoder (pure Java) and writes an animated GIF that loops forever.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.NearestColorDitherer;
import com.squareup.gifencoder.UniformQuantizer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class GifEncoder {

    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST
    }

    // Fixed 6x7x6 palette (252 colors): each channel is rounded to its nearest level.
    private static final int[] RED = levels(6, 16);
    private static final int[] GREEN = levels(7, 8);
    private static final int[] BLUE = levels(6, 0);

    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;
    private int width;
    private int height;

    /** Opens the file at path and writes the GIF header for a width x height screen. */
    public synchronized void init(int width, int height, String path, EncodingType type) throws IOException {
        OutputStream stream = new BufferedOutputStream(new FileOutputStream(path));
        try {
            encoder = new com.squareup.gifencoder.GifEncoder(stream, width, height, 0);
        } catch (IOException e) {
            stream.close();
            throw e;
        }
        out = stream;
        this.width = width;
        this.height = height;
    }

    /**
     * Adds one frame shown for delayMs. A bitmap of another size is scaled to the init size.
     * Returns false if init did not succeed or the write failed.
     */
    public synchronized boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (encoder == null) {
            return false;
        }
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        if (frame != bitmap) {
            frame.recycle();
        }

        // ARGB to 0xRRGGBB on the fixed palette. With at most 256 colors the library skips its
        // own quantizing and dithering, which is what keeps a 480x640 frame fast.
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = RED[(c >> 16) & 0xff] | GREEN[(c >> 8) & 0xff] | BLUE[c & 0xff];
        }

        ImageOptions options = new ImageOptions()
                .setColorQuantizer(UniformQuantizer.INSTANCE)
                .setDitherer(NearestColorDitherer.INSTANCE)
                .setDelay(Math.max(0, delayMs), TimeUnit.MILLISECONDS);
        try {
            encoder.addImage(pixels, width, options);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the GIF trailer and closes the file. Safe to call more than once. */
    public synchronized void close() {
        if (encoder == null) {
            return;
        }
        try {
            encoder.finishEncoding();
        } catch (IOException e) {
            // the file stays truncated, as a failed native write would leave it
        } finally {
            encoder = null;
            try {
                out.close();
            } catch (IOException e) {
                // nothing more to do
            }
            out = null;
        }
    }

    /** Table mapping a channel value 0..255 to its nearest of count levels, shifted into place. */
    private static int[] levels(int count, int shift) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            int level = (v * (count - 1) + 127) / 255;
            table[v] = (level * 255 / (count - 1)) << shift;
        }
        return table;
    }
}
