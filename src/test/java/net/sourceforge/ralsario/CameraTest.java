/*
 * Robolectric tests of the camera screen: photo, GIF and video shots, flash, camera switching, tap
 * focus and orientation. Each test passes through start, which prepares the device, silences the
 * start-up offer, launches MainActivity and reports its preview surface as created. Tests then
 * click the real buttons and inspect the shadowed Camera, MediaRecorder and Vibrator, or the files
 * written next to Preview.newFilePath. The JpegCamera shadow replaces Robolectric's takePicture so
 * that a photo shot yields real bytes that can be compared. GIF tests feed preview frames by hand
 * until Common.gifShot drops back to false.
 */
package net.sourceforge.ralsario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import net.sourceforge.ralsario.Preview.Preview;
import net.sourceforge.ralsario.util.GifMaker;
import net.sourceforge.ralsario.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The camera screen's shots and controls, from a click on the real button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.JpegCamera.class)
public class CameraTest {
    /**
     * An 8x6 JPEG of one colour. The shadow returns it, and the photo test expects the saved file
     * to match it byte for byte.
     */
    static final byte[] JPEG = Device.jpeg(8, 6, 0xff336699);

    /** The device's camera, giving a real JPEG where Robolectric's gives none. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The shadowed Camera instance, which is passed back to the picture callback as the camera
         * that took it.
         */
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Both callbacks run synchronously inside the app's takePicture call: shutter first,
            // then the JPEG. The raw callback is never called.
            shutter.onShutter();
            jpeg.onPictureTaken(JPEG, camera);
        }
    }

    /**
     * The order matters: the device is prepared before launch, "check_no_show" keeps the offer
     * dialog away, and the surface callback comes last, once the activity's preview exists.
     */
    MainActivity start(boolean front) throws Exception {
        Device.setUp(true, front);
        PreferenceUtil.instance(RuntimeEnvironment.getApplication()).set("check_no_show", true);
        MainActivity activity = Device.launch();
        Device.surfaceCreated(activity);
        return activity;
    }

    static File[] shots(String ext) {
        // Lists the files with that extension in the folder where a new shot would go. The shots
        // are found by their folder, so their names are not needed.
        return new File(Preview.newFilePath(ext)).getParentFile().listFiles((dir, name) -> name.endsWith(ext));
    }

    @Test
    public void photoIsSavedScannedAndShown() throws Exception {
        MainActivity activity = start(false);
        activity.findViewById(R.id.frame_photo_shot).performClick();
        // The gallery thumbnail appears only after work that needs the main looper, so the test
        // polls while the looper runs.
        Device.waitFor(() -> activity.binding.imageviewGallery.getVisibility() == View.VISIBLE);

        File[] photos = shots(".jpg");
        assertEquals(1, photos.length);
        assertArrayEquals(JPEG, Files.readAllBytes(photos[0].toPath()));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // With no settings changed, a shot vibrates for 100 ms, plays no shutter sound and
        // restarts the preview.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertFalse(shadowOf(activity.preview.getCamera()).isShutterSoundEnabled());
        assertTrue(shadowOf(activity.preview.getCamera()).isPreviewing());
    }

    @Test
    public void soundOnAndVibrationOffFollowTheSettings() throws Exception {
        MainActivity activity = start(false);
        // These settings are written after launch, yet they change the next shot, so the app reads
        // them when the shot is taken.
        PreferenceUtil.instance(activity).set("checkSound", true);
        PreferenceUtil.instance(activity).set("checkVibration", false);
        activity.findViewById(R.id.frame_photo_shot).performClick();
        assertTrue(shadowOf(activity.preview.getCamera()).isShutterSoundEnabled());
        assertEquals(0, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifIsAnAnimatedGifOfThePreviewFrames() throws Exception {
        MainActivity activity = start(false);
        // A one-second GIF, shown on the countdown as "1.0".
        PreferenceUtil.instance(activity).set("gifTime", 1);
        activity.findViewById(R.id.frame_gif_shot).performClick();
        assertTrue(Common.gifShot);
        assertEquals(View.VISIBLE, activity.binding.textviewGifTime.getVisibility());
        assertEquals("1.0", activity.binding.textviewGifTime.getText().toString());

        ShadowCamera camera = shadowOf(activity.preview.getCamera());
        int frames = 0;
        // Sends blank preview frames every 120 ms until the app clears Common.gifShot. Each frame
        // is 640*480*3/2 = 460,800 bytes, the size of a 640x480 YUV 4:2:0 frame. The count is kept
        // to check the number of images in the GIF.
        while (Common.gifShot) {
            camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
            frames++;
            Thread.sleep(120);
        }
        Device.waitFor(() -> activity.binding.gifimageviewGallery.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.textviewGifTime.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linearBottom.getVisibility());

        File[] gifs = shots(".gif");
        assertEquals(1, gifs.length);
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(gifs[0])) {
            reader.setInput(in);
            assertEquals(frames, reader.getNumImages(true));
            // The 640x480 frames come out 480 wide and 640 high because the back camera reports
            // orientation 90 (Device.addCamera).
            assertEquals(480, reader.getWidth(0));
            assertEquals(640, reader.getHeight(0));
        }
    }

    @Test
    public void gifMakerEndsWhenAFrameCannotBeRead() throws Exception {
        MainActivity activity = start(false);
        Camera.Parameters params = activity.preview.getCamera().getParameters();
        params.setPreviewFormat(ImageFormat.YV12); // which YuvImage can't read
        GifMaker maker = GifMaker.instance();
        // Drives GifMaker directly with a fresh .gif path instead of through the button.
        maker.init(1000, params, 0, Preview.newFilePath(".gif"));
        maker.addGifData(new byte[640 * 480 * 3 / 2]);
        // Waits for the maker's thread to stop after the unreadable frame; a GIF file is still
        // left behind.
        Device.waitFor(() -> !maker.isAlive());
        assertEquals(1, shots(".gif").length);
    }

    @Test
    public void videoRecordsIntoTheDcimFolderUntilTheSecondTap() throws Exception {
        MainActivity activity = start(false);
        View button = activity.findViewById(R.id.frame_movie_record);
        button.performClick();
        // The recorder is a private field of Preview, so it is read by reflection.
        Field field = Preview.class.getDeclaredField("recorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(activity.preview));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The video goes in the same folder as a fresh Preview path and ends in .mp4.
        assertEquals(new File(Preview.newFilePath(".mp4")).getParent(), new File(recorder.getOutputPath()).getParent());
        assertTrue(recorder.getOutputPath().endsWith(".mp4"));
        assertEquals(View.VISIBLE, activity.binding.textviewRecoding.getVisibility());

        // The second tap stops recording, releases the recorder and hides the recording label.
        button.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(View.GONE, activity.binding.textviewRecoding.getVisibility());
    }

    @Test
    public void flashModeIsSetAndItsIconShown() throws Exception {
        MainActivity activity = start(false);
        activity.findViewById(R.id.frame_flash).performClick();
        assertEquals(View.VISIBLE, activity.binding.linearFlashSelect.getVisibility());
        activity.findViewById(R.id.frame_flash_select_on).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, activity.preview.getCamera().getParameters().getFlashMode());
        assertEquals(View.GONE, activity.binding.linearFlashSelect.getVisibility());
        assertEquals(R.drawable.ico_flash_on, shadowOf(activity.binding.imageviewFlash.getDrawable()).getCreatedFromResId());

        // Called with no arguments, this leaves the camera no supported flash modes. Restarting
        // the camera must then hide the flash button.
        shadowOf(activity.preview.getCamera().getParameters()).setSupportedFlashModes();
        activity.startCamera();
        assertEquals(View.GONE, activity.binding.frameFlash.getVisibility());
    }

    @Test
    public void cameraChangeOpensTheOtherCameraOnlyWhenThereAreTwo() throws Exception {
        // Adds a front camera with id 1 next to the back camera with id 0.
        MainActivity activity = start(true);
        Camera back = activity.preview.getCamera();
        activity.findViewById(R.id.frame_camera_change).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(activity.preview.isFront());
        assertTrue(shadowOf(back).isReleased());
        assertTrue(shadowOf(activity.preview.getCamera()).isPreviewing());

        // Leaves only the back camera registered. A click then keeps the same Camera object,
        // because there is no other camera to switch to.
        ShadowCamera.clearCameraInfo();
        Device.addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera only = activity.preview.getCamera();
        activity.findViewById(R.id.frame_camera_change).performClick();
        assertSame(only, activity.preview.getCamera());
    }

    @Test
    public void tapFocusesAndShowsTheCirclesUntilFocused() throws Exception {
        MainActivity activity = start(false);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at (100, 120).
        activity.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 120, 0));
        activity.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 120, 0));
        Camera camera = activity.preview.getCamera();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertEquals(View.VISIBLE, activity.binding.frameFocusInCircle.getVisibility());

        // Reporting focus success hides the focus circle again.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertEquals(View.GONE, activity.binding.frameFocusInCircle.getVisibility());
    }

    @Test
    public void orientationFollowsTheDeviceInQuarterTurns() throws Exception {
        MainActivity activity = start(false);
        // Readings are rounded to quarter turns: 100° gives 90, and 350° is nearer to 360, which
        // wraps to 0.
        activity.orientationListener.onOrientationChanged(100);
        assertEquals(90, Common.orientation);
        activity.orientationListener.onOrientationChanged(350);
        assertEquals(0, Common.orientation);
        assertNotSame(null, activity.preview);
    }
}
