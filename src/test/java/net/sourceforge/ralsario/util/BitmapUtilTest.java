/*
 * Checks BitmapUtil against a 2x2 bitmap of four distinct colors and a small JPEG, under
 * Robolectric with native graphics so real pixels are drawn and read back. rotateBitmap must map
 * EXIF orientation codes 1 to 8, and the larger codes 1800, 2700 and 3600, to the expected
 * arrangements. getOrientation must read the orientation tag from a file's EXIF data, or give 1
 * when the file does not exist.
 */
package net.sourceforge.ralsario.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * EXIF orientation codes and the GIF maker's front camera codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilTest {
    /**
     * The four colors must differ so that each output pixel maps back to exactly one letter.
     */
    static final int R = Color.RED, B = Color.BLUE, G = Color.GREEN, W = Color.WHITE;

    /** Pixels of a turned 2x2 bitmap whose rows are (red, blue) and (green, white). */
    static String turned(int code) {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(new int[]{R, B, G, W}, 0, 2, 0, 0, 2, 2);
        Bitmap out = BitmapUtil.rotateBitmap(bitmap, code);
        StringBuilder s = new StringBuilder();
        // Reads row by row, so the string is the top row then the bottom row; a pixel that is none
        // of the four gives indexOf -1, and charAt then throws.
        for (int y = 0; y < 2; y++) for (int x = 0; x < 2; x++) s.append("RBGW".charAt(java.util.Arrays.asList(R, B, G, W).indexOf(out.getPixel(x, y))));
        return s.toString();
    }

    @Test
    public void codesTurnAndMirror() {
        assertEquals("RBGW", turned(1));
        // Code 2 swaps each row left to right: RB/GW becomes BR/WG.
        assertEquals("BRWG", turned(2));
        assertEquals("WGBR", turned(3));
        assertEquals("GWRB", turned(4));
        // Code 6 is a quarter turn clockwise: the left column read bottom to top (G, R) becomes
        // the top row.
        assertEquals("GRWB", turned(6));
        assertEquals("BWRG", turned(8));
        assertEquals("WBGR", turned(7));
        assertEquals("RGBW", turned(5));
        // 1800 gives the same result as code 4, 2700 the same as code 7, and 3600 the same as code
        // 2.
        assertEquals("GWRB", turned(1800));
        assertEquals("WBGR", turned(2700));
        assertEquals("BRWG", turned(3600));
    }

    @Test
    public void orientationIsReadFromTheFilesExif() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "o.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real JPEG is needed because ExifInterface can only add the tag to an existing
            // image file.
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        assertEquals(6, BitmapUtil.getOrientation(null, file.getPath()));
        // A path that does not exist falls back to 1.
        assertEquals(1, BitmapUtil.getOrientation(null, file.getPath() + ".missing"));
    }
}
