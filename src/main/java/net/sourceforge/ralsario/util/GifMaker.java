/*
 * Builds an animated GIF from camera preview frames on a background thread. A caller takes the
 * shared instance, calls init with the clip length, camera parameters and output path, then passes
 * raw preview frames to addGifData. addGifData keeps frames at least 200 ms apart, flags frames
 * that arrive after the clip length as the end, and starts the thread on its first call. run takes
 * the first unprocessed frame under a lock on aryGifData, turns it into a Bitmap via JPEG and
 * encodes it, until an end frame is written. It then closes the encoder, drops the shared instance
 * and sends MSG_GIF_END with the file path to Common.mainHandler.
 */
package net.sourceforge.ralsario.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.waynejo.androidndkgif.GifEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.GifData;

public class GifMaker extends Thread {

    /**
     * Set by addGifData just before start() and cleared by run after the end frame or an error;
     * run keeps looping only while it is true.
     */
    public boolean isRunning = false;
    static GifMaker gifMaker;

    /**
     * Lazily creates one shared GifMaker; after instanceClear the next call returns a new thread
     * object, which matters because a Java Thread can be started only once.
     */
    public static GifMaker instance() {
        if(gifMaker == null)
            gifMaker = new GifMaker();
        return gifMaker;
    }

    public static void instanceClear() {
        if(gifMaker != null) {
            gifMaker.clearGifDatas();
            gifMaker = null;
        }
    }

    ArrayList<GifData> aryGifData;
    /**
     * Minimum gap in milliseconds between stored frames; addGifData discards frames that arrive
     * sooner.
     */
    long gif1FrameTick = 200;
    int gifOrientation = 0;

    long gifStartTime = 0;
    long gifSaveTime = 0;
    GifEncoder gifEncoder = null;
    String pathGif;
    int width, height;
    Camera.Parameters cameraParameters;
    public boolean isInit = false;

    long sumGifEncodeTime;
    long sumBitmapMakeTime;

    /**
     * nGifSaveMillis, the GIF's length in milliseconds, is compared with the elapsed time in
     * addGifData.
     */
    public void init(int nGifSaveMillis, Camera.Parameters param, int gifOrientation, String fileName) {
        gifStartTime = System.currentTimeMillis();
        gifSaveTime = nGifSaveMillis;
        cameraParameters = param;
        this.gifOrientation = gifOrientation;
        pathGif = fileName;
        // The GIF is encoded at the full preview size, since frames are decoded at that size and
        // never scaled.
        width = cameraParameters.getPreviewSize().width;
        height = cameraParameters.getPreviewSize().height;

        if(aryGifData == null)
            aryGifData = new ArrayList<>();

        File dir = new File(DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM), Common.photoDir);
        if (!dir.exists())
            dir.mkdirs();

        gifEncoder = new GifEncoder();
        try {
            gifEncoder.init(width, height, pathGif, GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
        }catch (Exception e) {
            // isInit stays false, as no GIF can be written.
            return;
        }

        isInit = true;

        Log.d("onlytreegif", "init : " + pathGif);
        sumGifEncodeTime = 0;
        sumBitmapMakeTime = 0;
    }

    @Override
    public void run() {
        Log.d("onlytreegif","start : run()");
        while(isRunning) {
            // Each loop pass holds the lock on aryGifData for one frame selection and at most one
            // encode step.
            synchronized(aryGifData) {
                try {
                    GifData gifData = null;
                    int idx = 0;
                    int nSpaceTime = 0;
                    for(int i = 0 ; i < aryGifData.size() ; i++) {
                        idx = i;
                        if(!aryGifData.get(i).isProcessed) {
                            gifData = aryGifData.get(i);
                            // The delay is this frame's time minus the previous stored frame's
                            // time: frames at 1000 and 1230 ms give 230. The first frame keeps 0.
                            if(i>0)
                                nSpaceTime = (int)(gifData.time - aryGifData.get(i-1).time);
                            Log.d("onlytreegif", String.format("[%02d] 비트맵 선택", idx));
                            break;
                        }
                    }

                    if(gifData != null) {
                        long bitmap0 = System.currentTimeMillis();
                        // The raw preview bytes are wrapped in a YuvImage of the preview format,
                        // compressed to JPEG at quality 80 and decoded again, which yields a
                        // Bitmap for the encoder.
                        YuvImage image = new YuvImage(gifData.data, cameraParameters.getPreviewFormat(), width, height, null);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
                        byte[] byteArray = stream.toByteArray();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        long bitmap1 = System.currentTimeMillis();

                        gifEncoder.encodeFrame(bitmap, nSpaceTime);
                        // The Bitmap is recycled as soon as the encoder has taken the frame.
                        bitmap.recycle();
                        long bitmap2 = System.currentTimeMillis();

                        // Marking the frame processed makes the next scan pick the following
                        // stored frame.
                        gifData.isProcessed = true;
                        sumBitmapMakeTime += bitmap1-bitmap0;
                        sumGifEncodeTime += bitmap2-bitmap1;
                        Log.d("onlytreegif", String.format("[%02d] 비트맵 처리 완료(%d, %d)", idx, bitmap1-bitmap0, bitmap2-bitmap1));

                        // The end frame stops the loop, and any frames stored after it are not
                        // encoded.
                        if(gifData.isEnd) {
                            Log.d("onlytreegif", String.format("[%02d] 끝(%d, %d)", idx, sumBitmapMakeTime, sumGifEncodeTime));

                            isRunning = false;
                            break;
                        }
                    }
                    else {
                        Log.d("onlytreegif", String.format("sleep......"));
                        // With no pending frame the thread sleeps 10 ms while still holding the
                        // lock, then scans the list again.
                        Thread.sleep(10);
                    }

                }catch (Exception e) {
                    // A frame that fails would be retried forever, so the GIF ends here.
                    isRunning = false;
                }
            }
        }

        // Closing finishes the GIF file. The main handler gets MSG_GIF_END with the path only after
        // that.
        gifEncoder.close();
        // instanceClear empties and drops the frame list and the shared instance, so the next
        // instance() call builds a fresh GifMaker.
        instanceClear();

        Message message = Message.obtain(Common.mainHandler, Common.MSG_GIF_END, 0, 0, pathGif);
        Common.mainHandler.sendMessage(message);
    }

    public void addGifData(byte[] data) {
        long tick = System.currentTimeMillis();
        boolean isEnd = false;
        // A frame is flagged as the end once more than gifSaveTime ms have passed since init: with
        // 3000 ms, a frame at 3001 ms is flagged and one at 3000 ms is not.
        if(tick - gifStartTime > gifSaveTime)
            isEnd = true;

        // 1프레임 추가
        if(aryGifData.size() <= 0) {
            aryGifData.add(new GifData(tick, data, isEnd));
            Log.d("onlytreegif", String.format("aryGifData added (%d개)", aryGifData.size()));
        }
        else if( tick - aryGifData.get(aryGifData.size() - 1).time >= gif1FrameTick) {
            aryGifData.add(new GifData(tick, data, isEnd));
            Log.d("onlytreegif", String.format("aryGifData added (%d개)", aryGifData.size()));

            if(isEnd) {
                Common.gifShot = false;
                Log.d("onlytreegif", String.format("aryGifData added 끝 (%d개) ---------------------", aryGifData.size()));
            }
        }

        // Only the first call starts the thread; later calls just append frames for the running
        // loop.
        if(!isRunning) {
            isRunning = true;
            start();
        }
    }

    /**
     * Drops the frame list and camera parameters; the encoder itself is closed only at the end of
     * run.
     */
    public void clearGifDatas() {
        cameraParameters = null;
        if(aryGifData != null) {
            aryGifData.clear();
            aryGifData = null;
        }
    }
}
