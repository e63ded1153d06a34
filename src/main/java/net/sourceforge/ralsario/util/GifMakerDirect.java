/*
 * Builds an animated GIF from camera preview frames, turning each kept frame into an upright,
 * scaled Bitmap as it arrives and encoding them all together at the end. init works out a rotation
 * step from the orientation and an output size capped at 600 pixels high. It also sets up the
 * encoder and a RenderScript YUV-to-RGB script. addGifData keeps frames at least 100 ms apart,
 * converts them on the caller's thread, and starts the thread on the frame that passes the clip
 * length. run encodes the stored bitmaps in order with their time gaps as delays, releases the
 * encoder and RenderScript objects, and sends MSG_GIF_END with the file path.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.GifBitmapData;

public class GifMakerDirect extends Thread {

    static GifMakerDirect gifMaker;

    /**
     * Lazily creates the shared instance; instanceClear must run before another capture, because a
     * Java Thread can be started only once.
     */
    public static GifMakerDirect instance() {
        if(gifMaker == null) gifMaker = new GifMakerDirect();
        return gifMaker;
    }
    public static void instanceClear() {
        if(gifMaker != null) {
            gifMaker.clearGifDatas();
            gifMaker = null;
        }
    }

    public ArrayList<GifBitmapData> aryGifData;
    long gif1FrameTick = 100;
    public int gifOrientation = 0;
    public int rotation = 0;
    public boolean isFront = false;
    public long gifStartTime = 0;
    public long gifSaveTime = 0;
    public GifEncoder gifEncoder = null;
    public String pathGif;
    public int width, height;
    public Camera.Parameters cameraParameters;
    public boolean isInit = false;

    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    private Type.Builder yuvType, rgbaType;
    private Allocation in, out;

    long sumGifEncodeTime;
    long sumBitmapMakeTime;

    public void init(Context context, int nGifSaveMillis, Camera.Parameters param, int gifOrientation, String fileName, boolean isFront) {
        Log.d("onlytree7", "GifMakerDirect.init : " + gifOrientation);

        gifStartTime = System.currentTimeMillis();
        gifSaveTime = nGifSaveMillis;
        cameraParameters = param;
        this.gifOrientation = gifOrientation;
        pathGif = fileName;
        this.isFront = isFront;

        // Maps degrees to a step: 0 to 0, 90 to 1, 180 to 2, and any other value, not only 270, to
        // 3.
        if(gifOrientation == 0) rotation = 0;
        else if(gifOrientation == 90) rotation = 1;
        else if(gifOrientation == 180) rotation = 2;
        else rotation = 3;

        width = cameraParameters.getPreviewSize().width;
        height = cameraParameters.getPreviewSize().height;

        final float MAX_GIF_HEIGHT = 600.0f;
        if(height > MAX_GIF_HEIGHT) {
            // Scaling keeps the aspect ratio and truncates to int: a 1280x720 preview gives a
            // scale of 600/720, so width becomes 1066 and height 600.
            float scale = MAX_GIF_HEIGHT / height;
            width *= scale;
            height *= scale;
        }

        // Steps 0 and 2 swap the sides to portrait, turning the 1066x600 example into 600x1066.
        // This matches the back-camera frames that addGifData turns by 90 or 270 degrees.
        if(rotation == 0 || rotation == 2) {
            int swap = width; width = height; height = swap;
        }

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

        // 렌더스크립트 준비
        rs = RenderScript.create(context);
        // The input and output Allocations for this script are made later in addGifData, once a
        // frame's byte length is known.
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        isInit = true;

        Log.d("onlytreegif", String.format("init : width(%d) height(%d)", width, height));
        sumGifEncodeTime = 0;
        sumBitmapMakeTime = 0;
    }

    /**
     * Milliseconds left in the clip, negative once it is over: gifSaveTime 3000 with 1200 ms
     * elapsed returns 1800.
     */
    public float getRemainTime() {
        return gifSaveTime - (System.currentTimeMillis() - gifStartTime);
    }

    public void addGifData(byte[] frameData) {
        long tick = System.currentTimeMillis();
        boolean isEnd = false;
        // A frame is flagged once more than gifSaveTime ms have passed since init; only a flagged
        // frame that is also kept ends the capture.
        if(tick - gifStartTime > gifSaveTime)
            isEnd = true;

        // 1프레임 추가
        boolean isAddAry = false;
        // The first frame is always kept, later ones only if at least 100 ms after the last stored
        // frame. With the last at 500 ms, a frame at 580 is skipped and one at 600 is kept.
        if(aryGifData.size() <= 0)
            isAddAry = true;
        else if( tick - aryGifData.get(aryGifData.size() - 1).time >= gif1FrameTick)
            isAddAry = true;

        if(isAddAry) {
            // 비트맵 변환
            if (yuvType == null) {
                // The Allocations are built once: the input sized by the first kept frame's byte
                // length and the output at full preview size. Every later frame therefore has to
                // have that same byte length.
                yuvType = new Type.Builder(rs, Element.U8(rs)).setX(frameData.length);
                in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

                rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs))
                        .setX(cameraParameters.getPreviewSize().width)
                        .setY(cameraParameters.getPreviewSize().height);
                out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
            }

            in.copyFrom(frameData);
            yuvToRgbIntrinsic.setInput(in);
            yuvToRgbIntrinsic.forEach(out);

            // The RGBA result goes into a Bitmap of the full preview size before any rotation or
            // scaling.
            Bitmap bmpout = Bitmap.createBitmap(cameraParameters.getPreviewSize().width, cameraParameters.getPreviewSize().height, Bitmap.Config.ARGB_8888);
            out.copyTo(bmpout);

            // For the back camera, steps 0, 1 and 2 rotate by 90, 180 and 270 degrees, and step 3
            // leaves the frame as it is. Front-camera frames get the other codes passed to
            // BitmapUtil.rotateBitmap in each branch.
            if(rotation == 0) {
                if(!isFront) bmpout = BitmapUtil.rotateBitmap(bmpout, ExifInterface.ORIENTATION_ROTATE_90);
                else bmpout = BitmapUtil.rotateBitmap(bmpout, ExifInterface.ORIENTATION_TRANSVERSE);
            }
            else if(rotation == 1) {
                if(!isFront) bmpout = BitmapUtil.rotateBitmap(bmpout, ExifInterface.ORIENTATION_ROTATE_180);
                else bmpout = BitmapUtil.rotateBitmap(bmpout, 1800);
            }
            else if(rotation == 2) {
                if(!isFront) bmpout = BitmapUtil.rotateBitmap(bmpout, ExifInterface.ORIENTATION_ROTATE_270);
                else bmpout = BitmapUtil.rotateBitmap(bmpout, 2700);
            }
            else {
                if(isFront) bmpout = BitmapUtil.rotateBitmap(bmpout, 3600);
            }
            // Scaling last brings every frame to the width and height from init, which already
            // include the 600-pixel cap and the portrait swap.
            bmpout = BitmapUtil.resizedBitmap(bmpout, width, height);

            // 추가
            aryGifData.add(new GifBitmapData(tick, bmpout));
            Log.d("onlytreegif", String.format("aryGifData added (%d개)", aryGifData.size()));

            // Only the isEnd frame sends MSG_GIF_ENCODE_START and starts encoding, so start() runs
            // once per instance.
            if(isEnd) {
                Common.gifShot = false;
                Log.d("onlytreegif", String.format("aryGifData added 끝 (%d개) ---------------------", aryGifData.size()));

                Message message = Message.obtain(Common.mainHandler, Common.MSG_GIF_ENCODE_START, 0, 0, null);
                Common.mainHandler.sendMessage(message);

                start();
            }
        }
    }

    @Override
    public void run() {
        super.run();

        long startTime = System.currentTimeMillis();

        // 인코딩
        for(int i = 0 ; i < aryGifData.size() ; i++) {
            // The first frame gets delay 0 and each later one the gap to its predecessor: stored
            // times 0, 100 and 230 give delays 0, 100 and 130.
            if(i == 0) {
                gifEncoder.encodeFrame(aryGifData.get(i).bitmap, 0);
            }else {
                gifEncoder.encodeFrame(aryGifData.get(i).bitmap, (int) (aryGifData.get(i).time - aryGifData.get(i - 1).time));
            }
        }
        // Closing completes the file before the RenderScript objects are destroyed and MSG_GIF_END
        // is sent. run does not call instanceClear, so the shared instance and its stored bitmaps
        // remain until a caller does.
        gifEncoder.close();
        in.destroy();
        out.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();

        Log.d("onlytreegif", String.format("인코딩끝 (%d개, %d ms)", aryGifData.size(), System.currentTimeMillis() - startTime));

        Message message = Message.obtain(Common.mainHandler, Common.MSG_GIF_END, 0, 0, pathGif);
        Common.mainHandler.sendMessage(message);
    }

    /**
     * Recycles each stored bitmap and nulls its reference before dropping the list, freeing the
     * pixel memory of every stored frame.
     */
    public void clearGifDatas() {
        cameraParameters = null;
        if(aryGifData != null) {
            for(int i = 0 ; i < aryGifData.size() ; i++) {
                if(aryGifData.get(i).bitmap != null) {
                    aryGifData.get(i).bitmap.recycle();
                    aryGifData.get(i).bitmap = null;
                }
            }
            aryGifData.clear();
            aryGifData = null;
        }
    }
}
