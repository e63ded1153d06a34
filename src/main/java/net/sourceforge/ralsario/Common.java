/*
 * Shared static state for the app: integer message codes, references and flags that start as null,
 * false or zero until assigned, screen size fields, and three helpers that read preferences
 * through PreferenceUtil, supplying a default when a key is unset.
 */
package net.sourceforge.ralsario;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import net.sourceforge.ralsario.gallery.Image;
import net.sourceforge.ralsario.util.PreferenceUtil;

public class Common {
    public static final int MSG_LAYOUT_CHANGE = 1;

    public static final int MSG_QUICK_SHOT = 10;
    public static final int MSG_PHOTO_SAVED = 11;
    public static final int MSG_VIDEO_SAVED = 12;

    public static final int MSG_GIF_FRAME_START = 20;
    public static final int MSG_GIF_ENCODE_START = 21;
    public static final int MSG_GIF_END = 22;


    /**
     * Both references are static and null until something assigns them, so readers must check
     * before use.
     */
    public static MainActivity mainActivity = null;
    public static Handler mainHandler = null;

    public static String photoDir = "GifCamera";

    public static ArrayList<Image> mDataImages = null;
    public static int orientation = 0;

    public static boolean gifShot = false;
    public static boolean oneShot = false;
    public static int gifShot1TimeSet;

    /*for ads*/
    public static String admobBanner1 = "YOUR_ADMOB_BANNER_1_ID";
    public static String admobBanner2 = "YOUR_ADMOB_BANNER_2_ID";
    public static String admobScreen1 = "YOUR_ADMOB_SCREEN_1_ID";
    public static String admobScreen2 = "YOUR_ADMOB_SCREEN_2_ID";

    /*화면 정보*/
    public static int scrWidth;
    public static int scrHeight;

    public static boolean isVibration(Context context) {
        return PreferenceUtil.instance(context).get("checkVibration", true);
    }

    public static boolean isSound(Context context) {
        return PreferenceUtil.instance(context).get("checkSound", false);
    }

    /**
     * Adds 31 days in milliseconds to the stored removeAds time and returns the whole days left,
     * truncated toward zero. A value stored 10.5 days ago gives 20. With no stored value the
     * default 0 is used, which gives a large negative number.
     */
    public static long removeAdsRemainDays(Context context) {
        long nowTime = System.currentTimeMillis();
        long endTime = PreferenceUtil.instance(context).get("removeAds", (long)0) + 31L * 24L * 60L * 60L * 1000L; //31days
        return (endTime - nowTime) / (24L * 60L * 60L * 1000L);
    }
}
