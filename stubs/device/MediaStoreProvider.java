// Stand-in for the device's media store (the system MediaProvider, authority "media"): images and
// video tables in SQLite, plus the "scan_file" call that MediaScannerConnection makes.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    // MediaStore.SCAN_FILE_CALL, which the SDK hides
    private static final String SCAN_FILE = "scan_file";
    private static final String IMAGES = "images";
    private static final String VIDEO = "video";

    private static final int MATCH_IMAGES = 1;
    private static final int MATCH_VIDEO = 2;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only these two table Uris match, not item Uris that end in a row ID, so a query or
        // delete on a single row's Uri throws IllegalArgumentException, whereas the platform media
        // store serves it.
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media", MATCH_IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media", MATCH_VIDEO);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    // Only the scanner adds and changes rows.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Throws for every insert, whereas the platform media store accepts inserts from apps;
        // here rows come only from the scan_file call.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /** Deletes the rows and, as the platform does, the files they point to. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> paths = new ArrayList<>();
        try (Cursor c = db.query(table, new String[]{MediaStore.MediaColumns.DATA}, selection,
                selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        int count = db.delete(table, selection, selectionArgs);
        for (String path : paths) {
            if (path != null) {
                new File(path).delete();
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every Uri, whereas the platform provider reports a MIME type for its
        // media Uris.
        return null;
    }

    /**
     * "scan_file" with arg = absolute path: adds or refreshes the file's row and returns its Uri
     * under Intent.EXTRA_STREAM. A missing file loses its row and the bundle holds no Uri.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!SCAN_FILE.equals(method) || arg == null) {
            return super.call(method, arg, extras);
        }
        Bundle result = new Bundle();
        File file = new File(arg);
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] pathArg = {arg};
        if (!file.isFile()) {
            db.delete(IMAGES, MediaStore.MediaColumns.DATA + "=?", pathArg);
            db.delete(VIDEO, MediaStore.MediaColumns.DATA + "=?", pathArg);
            return result;
        }
        String mime = mimeType(file.getName());
        if (mime == null) {
            return result;
        }
        String table = mime.startsWith("image/") ? IMAGES : VIDEO;

        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, arg);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);

        long id;
        try (Cursor c = db.query(table, new String[]{BaseColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", pathArg, null, null, null)) {
            id = c.moveToFirst() ? c.getLong(0) : -1;
        }
        if (id == -1) {
            values.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
            id = db.insert(table, null, values);
        } else {
            db.update(table, values, BaseColumns._ID + "=?", new String[]{String.valueOf(id)});
        }
        if (id != -1) {
            result.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(contentUri(table), id));
        }
        return result;
    }

    /**
     * Knows only jpg, jpeg, gif and mp4, whereas the platform scanner also indexes formats such as
     * png, which here get no row and no Uri.
     */
    private static String mimeType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            default:
                return null;
        }
    }

    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case MATCH_IMAGES:
                return IMAGES;
            case MATCH_VIDEO:
                return VIDEO;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static Uri contentUri(String table) {
        return IMAGES.equals(table)
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "media.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String common = BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + MediaStore.MediaColumns.DATA + " TEXT, "
                    + MediaStore.MediaColumns.DISPLAY_NAME + " TEXT, "
                    + MediaStore.MediaColumns.DATE_ADDED + " INTEGER, "
                    + MediaStore.MediaColumns.DATE_MODIFIED + " INTEGER, "
                    + MediaStore.MediaColumns.DATE_TAKEN + " INTEGER, "
                    + MediaStore.MediaColumns.MIME_TYPE + " TEXT";
            db.execSQL("CREATE TABLE " + IMAGES + " (" + common + ", "
                    + MediaStore.Images.ImageColumns.LONGITUDE + " REAL, "
                    + MediaStore.Images.ImageColumns.LATITUDE + " REAL, "
                    + MediaStore.Images.ImageColumns.ORIENTATION + " INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE " + VIDEO + " (" + common + ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
