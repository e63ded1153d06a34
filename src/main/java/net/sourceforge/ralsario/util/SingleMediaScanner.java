/*
 * Connects to the platform media scanner as soon as an instance is built and scans either one path
 * or a private copy of a list of paths. With a list, paths are scanned one at a time: each
 * completion callback removes the finished path, sends a progress message to an optional Handler
 * and starts the next scan. The connection is closed after the single path, or after the last path
 * of the list, and the listener is then told. The event flag and Image are only stored for callers
 * and play no part in scanning.
 */
package net.sourceforge.ralsario.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import net.sourceforge.ralsario.gallery.Image;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * ==============================================================================
     * Variables
     * ==============================================================================
     */

    private MediaScannerConnection mMs;
    /**
     * Set only by the single-path constructors; when it is non-empty it decides both callbacks'
     * branch, ahead of the list.
     */
    private String mPath = null;
    /**
     * Pending paths; it shrinks as scans finish, so its first entry is always the next one to
     * scan.
     */
    private ArrayList<String> mAryPath = null;
    private OnCompleteListener mCompleteListener = null;

    public interface OnCompleteListener {
        public void onComplete(String fName, Uri contentUri, ArrayList<String> fPaths);
    }

    Handler mHandler;
    /**
     * Number of paths at construction, used to turn the remaining size into a done count; only the
     * Handler constructor sets it.
     */
    int mAllCount = 0;

    boolean mIsEvent = false;       // 이벤트로 발생한 파일

    Image mImage = null;

    public SingleMediaScanner(Context context, String path) {
        mPath = path;
        mMs = new MediaScannerConnection(context, this);
        mMs.connect();
    }

    public SingleMediaScanner(Context context, String path, OnCompleteListener complete) {
        mPath = path;
        mMs = new MediaScannerConnection(context, this);
        mMs.connect();
        mCompleteListener = complete;
    }

    public SingleMediaScanner(Context context, ArrayList<String> aryPath, OnCompleteListener complete) {
        // A copy, so removing finished paths never changes the caller's list.
        mAryPath = (ArrayList<String>)aryPath.clone();
        mMs = new MediaScannerConnection(context, this);
        mMs.connect();
        mCompleteListener = complete;
    }

    public SingleMediaScanner(Context context, ArrayList<String> aryPath, OnCompleteListener complete, Handler handler) {
        mAryPath = (ArrayList<String>)aryPath.clone();
        mMs = new MediaScannerConnection(context, this);
        mMs.connect();
        mCompleteListener = complete;
        mHandler = handler;
        mAllCount = mAryPath.size();
    }

    @Override
    public void onMediaScannerConnected() {
        // Starts only the first scan; each later one is chained from onScanCompleted.
        if (mPath != null && mPath.length() > 0) {
            mMs.scanFile(mPath, null);
        } else if (mAryPath != null && mAryPath.size() > 0) {
            if (mAryPath.size() > 0) {
                mMs.scanFile(mAryPath.get(0), null);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Single-path case: disconnect and notify straight away. The list passed on is the list
        // field, which the single-path constructors leave null.
        if (mPath != null && mPath.length() > 0) {
            mMs.disconnect();
            if (mCompleteListener != null)
                mCompleteListener.onComplete(path, uri, mAryPath);
        } else if (mAryPath != null && mAryPath.size() > 0) {
            // Removes the entry equal to the reported path. If none matches, nothing is removed
            // and the same first path is scanned again below.
            for (int i=0; i < mAryPath.size(); i++) {
                if (mAryPath.get(i).equals(path)) {
                    mAryPath.remove(i);
                    if (mHandler != null) {
                        // what is 1 and arg1 is the number finished; with 3 paths, the first
                        // removal leaves 2, so arg1 = 3 - 2 = 1.
                        Message msg = Message.obtain(mHandler, 1, mAllCount - mAryPath.size(), 0, null);
                        mHandler.sendMessage(msg);
                    }
                    break;
                }
            }

            // Chains the next scan while paths remain. The listener gets the last path and URI
            // along with the now-empty list.
            if (mAryPath.size() > 0) {
                mMs.scanFile(mAryPath.get(0), null);
            } else {
                mMs.disconnect();
                if (mCompleteListener != null)
                    mCompleteListener.onComplete(path, uri, mAryPath);
            }
        }
    }

    public void setIsEvent(boolean isEvent) {
        mIsEvent = isEvent;
    }
    public boolean isEvent() {
        return mIsEvent;
    }

    public void setImage(Image image) {
        mImage = image;
    }
    public Image getImage() {
        return mImage;
    }
}
