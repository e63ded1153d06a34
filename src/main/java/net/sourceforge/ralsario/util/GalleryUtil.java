/*
 * Reads image and video entries from the Android MediaStore and turns each row into an Image, with
 * media_type 0 for images and 1 for videos. getImagesFromPath collects the entries whose stored
 * file path starts with a given prefix from both tables. It merges them into one list sorted
 * newest first by date_taken, the same order dateSort applies to any list. getImageFromPath looks
 * up one exact path, trying the image table before the video table. Both methods close each cursor
 * they open before a normal return.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.sourceforge.ralsario.gallery.Image;

public class GalleryUtil {

    /**
     * Orders by date_taken descending, so larger (later) values come first: comparing 5000 with
     * 3000 returns -1 and puts 5000 ahead. Equal values compare as 0, and because Collections.sort
     * is stable such items keep their existing relative order.
     */
    private final static Comparator<Image> comparatorImageDate = new Comparator<Image>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(Image o1, Image o2) {
            if(o1.date_taken > o2.date_taken)
                return -1;
            else if(o1.date_taken < o2.date_taken)
                return 1;
            else
                return 0;
        }
    };

    /**
     * Returns an empty list, not null, when nothing matches. Images are added first and videos
     * after, each block in the provider's date_taken descending order, and the final sort
     * interleaves the two kinds by date_taken.
     */
    public static ArrayList<Image> getImagesFromPath (Context context, String path) {
        ArrayList<Image> arrPath = new ArrayList<>();

        Uri uriImages = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projections = new String[]{
                MediaStore.Images.Media._ID
                , MediaStore.Images.Media.DATA
                , MediaStore.Images.Media.DISPLAY_NAME
                , MediaStore.Images.Media.DATE_ADDED
                , MediaStore.Images.Media.DATE_MODIFIED
                , MediaStore.Images.Media.MIME_TYPE
                , MediaStore.Images.Media.DATE_TAKEN
                , MediaStore.Images.Media.LONGITUDE
                , MediaStore.Images.Media.LATITUDE
                , MediaStore.Images.Media.ORIENTATION
        };

        // LIKE with path plus % matches every DATA value that starts with path, subfolders
        // included: the prefix /sdcard/DCIM/ matches both /sdcard/DCIM/a.jpg and
        // /sdcard/DCIM/x/b.jpg. Any % or _ inside path also acts as a LIKE wildcard.
        String clause = MediaStore.Images.Media.DATA + " like ?";
        String[] clauseArgs = new String[]{ path + "%" };
        Cursor cursorImages = context.getContentResolver().query(uriImages, projections, clause, clauseArgs, MediaStore.Images.Media.DATE_TAKEN + " desc");
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is not in the
        // cursor, so each lookup here must name a column in the projection above.
        int columnId = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        int columnPath = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnName = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
        int columnDateAdded = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
        int columnDateModified = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
        int columnMime = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
        int columnDateTaken = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
        int columnLongitude = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
        int columnLatitude = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
        int columnOrientation = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

        if(cursorImages.getCount() > 0) {
            while(cursorImages.moveToNext()) {
                Image image = new Image();
                image.id = cursorImages.getInt(columnId);
                image.path = cursorImages.getString(columnPath);
                image.name = cursorImages.getString(columnName);
                image.date_added = cursorImages.getLong(columnDateAdded);
                image.date_modified = cursorImages.getLong(columnDateModified);
                image.mime_type = cursorImages.getString(columnMime);
                image.date_taken = cursorImages.getLong(columnDateTaken);
                // Longitude, latitude and orientation are read only for images; video entries
                // built below never set these fields.
                image.lon = cursorImages.getDouble(columnLongitude);
                image.lat = cursorImages.getDouble(columnLatitude);
                image.orientation = cursorImages.getInt(columnOrientation);
                // media_type 0 marks a still image and 1 a video; storage is 0 for every entry
                // this class builds.
                image.media_type = 0;
                image.storage = 0;
                arrPath.add(image);
            }
        }
        cursorImages.close();

        Uri uriVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projectionVideo = new String [] {
                MediaStore.Video.Media._ID
                , MediaStore.Video.Media.DATA
                , MediaStore.Video.Media.DISPLAY_NAME
                , MediaStore.Video.Media.DATE_ADDED
                , MediaStore.Video.Media.DATE_MODIFIED
                , MediaStore.Video.Media.MIME_TYPE
                , MediaStore.Video.Media.DATE_TAKEN
        };

        // the video projection shares the leading column order, so the image column indices apply
        Cursor cursorVideos = context.getContentResolver().query(uriVideos, projectionVideo, clause, clauseArgs, MediaStore.Video.Media.DATE_TAKEN + " desc");
        while (cursorVideos.moveToNext()) {
            Image image = new Image();
            image.id = cursorVideos.getInt(columnId);
            image.path = cursorVideos.getString(columnPath);
            image.name = cursorVideos.getString(columnName);
            image.date_added = cursorVideos.getLong(columnDateAdded);
            image.date_modified = cursorVideos.getLong(columnDateModified);
            image.mime_type = cursorVideos.getString(columnMime);
            image.date_taken = cursorVideos.getLong(columnDateTaken);
            image.media_type = 1;
            image.storage = 0;
            // Unlike the image loop, video rows whose DATA path is null or empty are dropped
            // before they reach the list.
            if(!TextUtils.isEmpty(image.path)) {
                arrPath.add(image);
            }
        }
        cursorVideos.close();

        // The two result sets are each sorted on their own, so the merged list needs a full sort:
        // image times 900 and 500 plus video time 700 end up as 900, 700, 500.
        Collections.sort(arrPath, comparatorImageDate);

        return arrPath;
    }

    /**
     * Sorts the given list in place, newest date_taken first, with the same comparator
     * getImagesFromPath uses.
     */
    public static void dateSort(ArrayList<Image> arrray) {
        Collections.sort(arrray, comparatorImageDate);
    }

    /**
     * Returns null when neither table holds a row whose DATA equals path exactly. An image wins
     * over a video with the same path, because the video table is queried only when the image
     * query returned no rows.
     */
    public static Image getImageFromPath (Context context, String path) {
        ArrayList<Image> arrPath = new ArrayList<>();

        Uri uriImages = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projections = new String[]{
                MediaStore.Images.Media._ID
                , MediaStore.Images.Media.DATA
                , MediaStore.Images.Media.DISPLAY_NAME
                , MediaStore.Images.Media.DATE_ADDED
                , MediaStore.Images.Media.DATE_MODIFIED
                , MediaStore.Images.Media.MIME_TYPE
                , MediaStore.Images.Media.DATE_TAKEN
        };

        String clause = MediaStore.Images.Media.DATA + "=?";
        // String.valueOf turns a null path into the literal text null, which is then matched as an
        // ordinary path.
        String[] clauseArgs = new String[]{ String.valueOf(path) };
        Cursor cursorImages = context.getContentResolver().query(uriImages, projections, clause, clauseArgs, MediaStore.Images.Media.DATE_TAKEN + " desc");
        int columnId = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        int columnPath = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnName = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
        int columnDateAdded = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
        int columnDateModified = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
        int columnMime = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
        int columnDateTaken = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);

        if(cursorImages.getCount() > 0) {
            // Only the first row is used: the loop closes the cursor and returns on its first
            // pass, so any further rows with the same path are ignored.
            while (cursorImages.moveToNext()) {
                Image image = new Image();
                image.id = cursorImages.getInt(columnId);
                image.path = cursorImages.getString(columnPath);
                image.name = cursorImages.getString(columnName);
                image.date_added = cursorImages.getLong(columnDateAdded);
                image.date_modified = cursorImages.getLong(columnDateModified);
                image.mime_type = cursorImages.getString(columnMime);
                image.date_taken = cursorImages.getLong(columnDateTaken);
                image.media_type = 0;
                cursorImages.close();
                return image;
            }
        }
        else {
            cursorImages.close();
            Uri uriVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // The video lookup reuses the exact-match clause and its argument, and reads its
            // columns through the indices found on the image cursor above.
            Cursor cursorVideos = context.getContentResolver().query(uriVideos, projections, clause, clauseArgs, MediaStore.Video.Media.DATE_TAKEN + " desc");

            if (cursorVideos.getCount() > 0) {
                while (cursorVideos.moveToNext()) {
                    Image image = new Image();
                    image.id = cursorVideos.getInt(columnId);
                    image.path = cursorVideos.getString(columnPath);
                    image.name = cursorVideos.getString(columnName);
                    image.date_added = cursorVideos.getLong(columnDateAdded);
                    image.date_modified = cursorVideos.getLong(columnDateModified);
                    image.mime_type = cursorVideos.getString(columnMime);
                    image.date_taken = cursorVideos.getLong(columnDateTaken);
                    // The video entry is marked with media_type 1.
                    image.media_type = 1;
                    cursorVideos.close();
                    return image;
                }
            }
            cursorVideos.close();
        }

        return null;
    }
}
