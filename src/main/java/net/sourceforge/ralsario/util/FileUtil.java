/*
 * Static file helpers for listing subdirectories, creating folders, copying, moving, renaming and
 * deleting files, and reading or writing whole text files. copy reports every chunk it writes to
 * the shared mHandler when one is set. move builds on copy and then removes the source's
 * MediaStore entry through deleteMediaFile. Failures come back as false or null rather than as
 * exceptions.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import net.sourceforge.ralsario.gallery.Image;

public class FileUtil {
    /**
     * This handler is shared by every caller. Whoever sets it receives a message with what 2 for
     * each chunk that any copy writes.
     */
    public static Handler mHandler;

    /**
     * Returns only directories, each path ending in "/". A missing or unreadable parent gives an
     * empty list, because listFiles returns null in that case.
     */
    static public ArrayList<String> getDirInDir(String parentPath){
        ArrayList<String> list = new ArrayList<String>();
        File file= new File(parentPath);
        File[] div = file.listFiles();
        if(div == null){
            return list;
        }
        for(int i = 0; i < div.length; i++)
        {
            if(div[i].isDirectory()){
                list.add(div[i].getPath() +"/");
            }
        }
        return list;
    }

    public static void makeDir(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders, and its result is not checked.
            folder.mkdirs();
        }
    }

    public static boolean copy(String srcFileName, String destFileName) {
        boolean result = false;
        int byteread = 0;

        // Creates the destination's parent folders first, so "a/b/c.gif" makes "a/b". A name with
        // no slash skips this step.
        int lastslash = destFileName.lastIndexOf("/");
        if (lastslash >=0) {
            String destFilePath = destFileName.substring(0, lastslash);
            File folder = new File(destFilePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        File srcFile = new File(srcFileName);
        File destFile = new File(destFileName);

        // A missing source returns false and leaves the destination untouched. An exception during
        // the copy also returns false, and the destination may then hold part of the data.
        if (srcFile.exists()) {
            try (FileInputStream fis = new FileInputStream(srcFile);
                 FileOutputStream fos = new FileOutputStream(destFile)) {
                int buffersize = 10*1024;
                byte[] buffer = new byte[buffersize];
                while ((byteread = fis.read(buffer, 0, buffersize)) != -1) {
                    fos.write(buffer, 0, byteread);
                    // report copy progress (message 2, arg1 = bytes written)
                    if (mHandler != null) {
                        // arg1 is the size of this chunk only, at most 10240 bytes, so a listener
                        // must add the values up to get the total copied.
                        Message msg = Message.obtain(mHandler, 2, byteread, 0, null);
                        mHandler.sendMessage(msg);
                    }
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public static boolean move(Context context, Image img, String destFileName){
        // The media entry is removed only after a successful copy, and the result is whatever
        // deleteMediaFile returns.
        if (copy(img.path, destFileName)) {
            return deleteMediaFile(context,img);
        }
        return false;
    }

    public static boolean rename(String oldFileName, String newFileName) {
        File file = new File(oldFileName);
        if (file.exists()) {
            return file.renameTo(new File(newFileName));
        }
        return false;
    }

    public static boolean deleteMediaFile(Context context, Image img) {
        try {
            // media_type 0 is deleted from the images table and 1 from the video table, matched on
            // its DATA path. Any other type deletes nothing but still returns true.
            if (img.media_type == 0) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{img.path});
            } else if (img.media_type == 1) {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{img.path});
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(Context context, String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            // Returns true whenever the file existed, whether or not delete succeeded.
            file.delete();
            return true;
        }

        return false;
    }

    public static String ReadTextAssets(Context context, String strFileName) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(strFileName);
            // Reads in one call into a buffer sized by available(), then decodes the bytes with
            // the platform default charset. A missing asset returns null.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer);
        } catch (IOException ioe) {
            return null;
        }
    }

    public static boolean WriteTextFile(Context context, String strFileName, String strText) {
        try {
            File file = new File(strFileName);
            // Any existing file is replaced and the text is written as UTF-8. If the parent folder
            // is missing, createNewFile throws and the method returns false.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fOs = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fOs, "UTF-8");
            outputStreamWriter.write(strText);
            outputStreamWriter.close();
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }

    public static String ReadTextFile(Context context, String strFileName) {
        try {
            File file = new File(strFileName);
            FileInputStream fIs = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fIs);
            // The buffer is sized by the byte count from available(), which is never smaller than
            // the number of chars decoded.
            char[] chArrText = new char[fIs.available()];
            int length = inputStreamReader.read(chArrText);
            inputStreamReader.close();
            // Multi-byte characters give fewer chars than bytes, so only the chars read are kept.
            return new String(chArrText, 0, length);
        } catch (IOException ioe) {
            return null;
        }
    }
}
