/*
 * Gives each test a fresh simulated phone. It resets the app's static state from the previous
 * test, grants or withholds permissions, mounts shared storage, installs the media store provider
 * and registers cameras. Tests call setUp before anything else. They then add files with addFile,
 * launch through the package's launch intent, and fire the preview's surface callback where a
 * camera must open. waitFor and jpeg are shared helpers for polling and for building test photos.
 */
package net.sourceforge.ralsario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import device.MediaStoreProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import net.sourceforge.ralsario.util.DirUtil;
import net.sourceforge.ralsario.util.GifMakerDirect;
import net.sourceforge.ralsario.util.PreferenceUtil;
import net.sourceforge.ralsario.util.UIUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's part of a run: permissions granted, shared storage laid out as on a phone, the
 * media store and the cameras (back, and front when asked).
 */
public class Device {
    /**
     * grant decides whether MainActivity.PERMISSIONS are granted up front, and front adds a
     * second, front-facing camera.
     */
    public static void setUp(boolean grant, boolean front) throws Exception {
        // static state of one app run that would otherwise leak into the next test of the sandbox
        for (Object[] field : new Object[][]{{PreferenceUtil.class, "_preference"}, {GifMakerDirect.class, "gifMaker"}, {FileProvider.class, "sCache"}}) {
            // Fields of type HashMap are emptied in place, and every other field is set to null,
            // so each is rebuilt on first use.
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            if (f.getType() == HashMap.class) ((HashMap<?, ?>) f.get(null)).clear();
            else f.set(null, null);
        }
        // The app's shared flags and dialog are reset too, because tests assert on Common.gifShot
        // and Common.orientation.
        Common.gifShot = false;
        Common.orientation = 0;
        UIUtil.mProgressDialog = null;
        Application app = RuntimeEnvironment.getApplication();
        if (grant) shadowOf(app).grantPermissions(MainActivity.PERMISSIONS);
        // Public folders are placed under the external storage root, so DCIM lives there and is
        // writable.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the media store under the "media" authority. GalleryTest registers its own
        // subclass over it again.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The back camera always gets id 0, and the front camera gets id 1.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        if (front) addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * A file of the DCIM photo folder, modified at that time and scanned into the media store.
     */
    public static File addFile(String name, byte[] data, long modified) throws Exception {
        // Photos live in Common.photoDir inside DCIM, the folder the app lists.
        File dir = new File(DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM), Common.photoDir);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), data);
        // The modification time stands in for when the shot was taken, which sets the order and
        // the day grouping in the gallery.
        file.setLastModified(modified);
        // Asks the provider to index the file through its "scan_file" call, so that app queries
        // can find it.
        RuntimeEnvironment.getApplication().getContentResolver().call(Uri.parse("content://media"), "scan_file", file.getAbsolutePath(), null);
        return file;
    }

    /**
     * A solid-colour JPEG of the given size, at quality 90.
     */
    public static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static MainActivity launch() {
        // Starts MainActivity the way a launcher would, with the package's own launch intent, then
        // runs it through create, start and resume.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("net.sourceforge.ralsario");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The preview's surface appears, as the device's SurfaceView would report it. */
    public static void surfaceCreated(MainActivity activity) {
        // The preview container's first child is taken to be the SurfaceView.
        SurfaceView preview = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric's fake surface never reports creation on its own, so every registered
        // callback is told here.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** Runs the main looper until the condition holds, while other threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of running the looper and sleeping 10 ms, about ten seconds of real
        // time, while other threads work.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, because the last round may have met the condition.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.canDisableShutterSound = true;
        // The sensor orientation is 90 for the back camera and 270 for the front.
        info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
        ShadowCamera.addCameraInfo(id, info);
    }
}
