package net.sourceforge.ralsario.util;

import android.os.Environment;

public class DirUtil {
    /**
     * Path of the shared public folder of that type, e.g. Environment.DIRECTORY_DCIM.
     */
    public static String getExStoragePublicDir(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }
}
