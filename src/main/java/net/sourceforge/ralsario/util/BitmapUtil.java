/*
 * Static helpers that decode image files, read their EXIF orientation, and turn or scale bitmaps.
 * rotateBitmap and resizedBitmap recycle the bitmap they were given whenever they return a
 * different one, so the caller must keep using only the returned bitmap.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

public class BitmapUtil {

    public static Bitmap fromPath(String path) {
        // BitmapFactory.decodeFile gives null when the file can't be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The file's EXIF orientation code, 1 (normal) when it has none or can't be read.
     */
    public static int getOrientation(Context context, String path) {
        try {
            // Any read failure falls back to normal orientation, so the image is left unturned.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * Turns the bitmap as the EXIF orientation code 1-8 says. The front camera codes 1800, 2700
     * and 3600 turn by 180, 270 and 360 degrees and mirror horizontally.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180); break;
            // A vertical flip is a 180-degree turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setRotate(180); matrix.postScale(-1, 1); break;
            // Transpose and transverse are a quarter turn plus a horizontal mirror, in opposite
            // directions.
            case ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90); break;
            case 1800: matrix.setRotate(180); matrix.postScale(-1, 1); break;
            case 2700: matrix.setRotate(270); matrix.postScale(-1, 1); break;
            case 3600: matrix.setScale(-1, 1); break;
            // Normal, undefined and any other code return the same bitmap untouched, with no copy
            // and no recycling.
            default: return bitmap;
        }
        // Filtering smooths the turned pixels. The input is recycled only when createBitmap
        // returned a new object.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    public static Bitmap resizedBitmap(Bitmap bitmap, int width, int height) {
        // At the requested size, the input is returned as-is and not recycled.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) return bitmap;
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return resized;
    }
}
