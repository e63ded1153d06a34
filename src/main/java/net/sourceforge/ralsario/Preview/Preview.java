/*
 * Wraps the legacy android.hardware.Camera API in a SurfaceView. onResume opens the camera and
 * onPause releases it, while the surface callbacks track hasSurface; the preview starts when both
 * the camera and the surface exist, whichever comes second. While Common.gifShot is set and the
 * GIF maker reports isInit, each preview frame goes to the maker. Photos and videos are written to
 * files under the DCIM photo folder, named by a millisecond timestamp, and their paths are sent to
 * Common.mainHandler. Recording hands the camera to MediaRecorder with unlock and takes it back
 * with lock.
 */
package net.sourceforge.ralsario.Preview;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.PhotoData;
import net.sourceforge.ralsario.util.DirUtil;
import net.sourceforge.ralsario.util.GifMakerDirect;

/**
 * The camera's preview surface. Opens the camera with the activity's lifecycle, runs its preview
 * while the surface exists, hands preview frames to the GIF maker while a GIF is shot, and takes
 * photos and videos into the DCIM photo folder.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null while the activity is paused; most methods below dereference it without a check.
     */
    Camera camera;
    /**
     * Index of the camera that onResume opens; the constructor picks the back camera.
     */
    int cameraId = 0;
    boolean hasSurface = false;
    /**
     * Non-null exactly while a recording runs, which is what isRecording reports.
     */
    MediaRecorder recorder;
    String videoPath;

    public Preview(Context context) {
        super(context);
        getHolder().addCallback(this);
        cameraId = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Returns the first camera with that facing, or 0 when none matches, so a device without a
     * front camera keeps using camera 0.
     */
    static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return 0;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.Parameters getCameraParameters() {
        return camera.getParameters();
    }

    public boolean isFront() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void onResume() {
        // Repeated resumes keep the already open camera.
        if (camera != null) return;
        camera = Camera.open(cameraId);
        // A fixed display turn: 90 degrees for a back camera, 270 for a front one.
        camera.setDisplayOrientation(isFront() ? 270 : 90);
        // If the surface isn't there yet, surfaceCreated starts the preview instead.
        if (hasSurface) startPreview();
    }

    public void onPause() {
        if (camera == null) return;
        // A running recording is finished first, so its file is saved and the camera relocked
        // before release.
        if (recorder != null) stopRecording();
        // GIF capture stops because no more frames will arrive.
        Common.gifShot = false;
        // The frame callback is removed before release, so no frame reaches this view afterwards.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    void startPreview() {
        try {
            // A failure here is only printed; the preview is started anyway.
            camera.setPreviewDisplay(getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers onPreviewFrame, which feeds the GIF maker.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /**
     * Swaps back and front camera when the device has both.
     */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return;
        int facing = isFront() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A full release and reopen, which also stops a running recording or GIF capture.
        onPause();
        cameraId = findCamera(facing);
        onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // The preview stops, but the camera stays open until onPause.
        if (camera != null) camera.stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (Common.gifShot && GifMakerDirect.instance().isInit) {
            GifMakerDirect.instance().addGifData(data);
        }
    }

    public static String newFilePath(String ext) {
        // mkdirs creates the folder if it is missing.
        File dir = new File(DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM), Common.photoDir);
        dir.mkdirs();
        // Milliseconds in the name keep shots taken within the same second apart.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, name + ext).getAbsolutePath();
    }

    /**
     * Turn of the picture for the device's orientation, as Camera.Parameters.setRotation wants it.
     */
    int getPictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The front camera is mirrored, so the device turn is subtracted. Back sensor 90 with the
        // device at 90 gives 180; front sensor 270 with the device at 90 gives (270 - 90 + 360) %
        // 360 = 180.
        if (isFront()) return (info.orientation - Common.orientation + 360) % 360;
        return (info.orientation + Common.orientation) % 360;
    }

    /**
     * Shutter sound and vibration as the settings say; the JPEG goes with the parameters as
     * PhotoData to a new .jpg, then the main handler gets MSG_PHOTO_SAVED with its path.
     */
    public void takePicture() {
        final Context context = getContext();
        Camera.Parameters parameters = camera.getParameters();
        // The rotation must be set before the shot so the JPEG is taken with it.
        parameters.setRotation(getPictureRotation());
        camera.setParameters(parameters);
        camera.enableShutterSound(Common.isSound(context));
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                // A 100 ms buzz when vibration is enabled in the settings.
                if (Common.isVibration(context)) ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                final PhotoData photoData = new PhotoData(camera.getParameters(), data);
                // The camera stops its preview after a shot, so it is restarted here.
                camera.startPreview();
                // The file is written off the main thread; on a write failure the trace is printed
                // and no message is sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String path = newFilePath(".jpg");
                        try (FileOutputStream out = new FileOutputStream(path)) {
                            out.write(photoData.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        Common.mainHandler.sendMessage(Message.obtain(Common.mainHandler, Common.MSG_PHOTO_SAVED, path));
                    }
                }).start();
            }
        });
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void startRecording() {
        videoPath = newFilePath(".mp4");
        // The video uses the current preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // MediaRecorder can use the camera only after unlock, and its setters must run in this
        // order: sources, then format, then encoders, then size, hint and file.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoSize(size.width, size.height);
        recorder.setOrientationHint(getPictureRotation());
        recorder.setOutputFile(videoPath);
        recorder.setPreviewDisplay(getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the recorder is freed and the camera relocked, so isRecording is false
            // and the preview camera stays usable.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            camera.lock();
        }
    }

    /**
     * Ends the recording; the main handler gets MSG_VIDEO_SAVED with the .mp4 path.
     */
    public void stopRecording() {
        try {
            // MediaRecorder.stop throws when no data was recorded; the cleanup and the saved
            // message still follow.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        camera.lock();
        Common.mainHandler.sendMessage(Message.obtain(Common.mainHandler, Common.MSG_VIDEO_SAVED, videoPath));
    }

    public List<String> getSupportedFlashModes() {
        return camera.getParameters().getSupportedFlashModes();
    }

    public void setFlashMode(String mode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    /**
     * Focuses at a point of this view, given in its pixels.
     */
    public void autoFocus(float x, float y, Camera.AutoFocusCallback callback) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            // Maps view pixels to the camera's -1000..1000 area space. In a 1080 px wide view, x =
            // 540 gives 0 and x = 0 gives -1000. The 200-unit square is then clamped to the range,
            // with full weight.
            int fx = (int) (x / getWidth() * 2000 - 1000);
            int fy = (int) (y / getHeight() * 2000 - 1000);
            Rect rect = new Rect(Math.max(fx - 100, -1000), Math.max(fy - 100, -1000), Math.min(fx + 100, 1000), Math.min(fy + 100, 1000));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            camera.setParameters(parameters);
        }
        // Autofocus runs even when the camera accepts no focus areas.
        camera.autoFocus(callback);
    }

    public boolean supportsExposures() {
        Camera.Parameters parameters = camera.getParameters();
        // A min and max both of 0 is how the camera reports no exposure compensation.
        return parameters.getMinExposureCompensation() != 0 || parameters.getMaxExposureCompensation() != 0;
    }

    public int getMinimumExposure() {
        return camera.getParameters().getMinExposureCompensation();
    }

    public int getMaximumExposure() {
        return camera.getParameters().getMaxExposureCompensation();
    }

    public int getCurrentExposure() {
        return camera.getParameters().getExposureCompensation();
    }

    public void setExposure(int value) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setExposureCompensation(value);
        camera.setParameters(parameters);
    }
}
