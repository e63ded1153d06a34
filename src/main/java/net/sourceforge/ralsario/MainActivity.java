/*
 * Runs the camera screen. onCreate fills shared state in Common: this activity, a main-thread
 * handler, the screen size and the device orientation rounded to a multiple of 90. It also wires
 * the buttons to onClick. The Preview is opened only once every entry of PERMISSIONS is granted,
 * either on resume or after a permission result or a return from app settings. Preview and the GIF
 * maker report back by sending messages to Common.mainHandler, which onMessage turns into media
 * scans and refreshes of the gallery button. The banner shows unless Common.removeAdsRemainDays is
 * positive; a started share to one of SHARE_PACKAGES stores the current time under "removeAds" and
 * hides it.
 */
package net.sourceforge.ralsario;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.ralsario.Preview.Preview;
import net.sourceforge.ralsario.databinding.ActivityMainBinding;
import net.sourceforge.ralsario.dialog.IconMsgDialog;
import net.sourceforge.ralsario.dialog.PopupDialog;
import net.sourceforge.ralsario.dialog.RemoveAdDialog;
import net.sourceforge.ralsario.gallery.DayPhotoActivity;
import net.sourceforge.ralsario.gallery.Image;
import net.sourceforge.ralsario.util.DirUtil;
import net.sourceforge.ralsario.util.GalleryUtil;
import net.sourceforge.ralsario.util.GifMakerDirect;
import net.sourceforge.ralsario.util.PreferenceUtil;
import net.sourceforge.ralsario.util.SingleMediaScanner;
import net.sourceforge.ralsario.util.TreePermission;

/**
 * The camera screen: preview, photo, GIF and video shots, flash, camera switch, focus, the
 * gallery button, the settings popup and the remove-ads offer.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Checked as a set: the camera starts only when all three are granted.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // share targets of RemoveAdDialog's cards: 0 facebook, 1 kakao, 2 twitter, 3 line
    static final String[] SHARE_PACKAGES = {"com.facebook.katana", "com.kakao.talk", "com.twitter.android", "jp.naver.line.android"};

    ActivityMainBinding binding;
    /**
     * Created by the first startCamera and reused afterwards; onPause releases its camera but
     * keeps the view.
     */
    Preview preview;
    OrientationEventListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Common.mainActivity = this;
        // A handler on the main looper lets background work, such as the photo-saving thread in
        // Preview, update this activity's views through onMessage.
        Common.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg);
            }
        };
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Common.scrWidth = metrics.widthPixels;
        Common.scrHeight = metrics.heightPixels;

        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Rounds to the nearest multiple of 90: 44 gives 89 / 90 * 90 = 0, 46 gives 90,
                // and 350 gives 395 / 90 * 90 = 360, which % 360 turns into 0.
                if (orientation != ORIENTATION_UNKNOWN) Common.orientation = (orientation + 45) / 90 * 90 % 360;
            }
        };

        binding.framePhotoShot.setOnClickListener(this);
        binding.frameGifShot.setOnClickListener(this);
        binding.frameMovieRecord.setOnClickListener(this);
        binding.frameFlash.setOnClickListener(this);
        binding.frameFlashSelectAuto.setOnClickListener(this);
        binding.frameFlashSelectOn.setOnClickListener(this);
        binding.frameFlashSelectOff.setOnClickListener(this);
        binding.frameCameraChange.setOnClickListener(this);
        binding.cardviewGallery.setOnClickListener(this);
        binding.imagebtnSetting.setOnClickListener(this);
        binding.aniimgviewRemoveAd.setOnClickListener(this);
        binding.aniimgviewRemoveAd.start();

        showAds();
        // The remove-ads offer opens at start only when the user has not opted out with
        // "check_no_show" and no ad-free days remain.
        if (!PreferenceUtil.instance(this).get("check_no_show", false) && Common.removeAdsRemainDays(this) <= 0) {
            showRemoveAdDialog();
        }

        // asks for what is missing; onResume opens the camera once all is granted
        TreePermission.check(this, PERMISSIONS);
    }

    void startCamera() {
        // The view is built and added once; later calls only reopen the camera.
        if (preview == null) {
            preview = new Preview(this);
            binding.preview.addView(preview);
            preview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Focus runs on the finger lift; returning true for every event, including
                    // ACTION_DOWN, is what makes the ACTION_UP arrive here.
                    if (event.getAction() == MotionEvent.ACTION_UP) focus(event.getX(), event.getY());
                    return true;
                }
            });
        }
        // Opens the camera; the preview itself starts once the surface exists.
        preview.onResume();
        List<String> flashModes = preview.getSupportedFlashModes();
        // The flash button is hidden when the camera reports no flash modes, whether as null or as
        // an empty list.
        binding.frameFlash.setVisibility(flashModes == null || flashModes.isEmpty() ? View.GONE : View.VISIBLE);
        showGalleryButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
        applyBrightness();
        // Runs on every return to the screen, which reopens the camera that onPause released.
        if (TreePermission.isGrant(this, PERMISSIONS)) startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        // preview is still null if the permissions were never granted.
        if (preview != null) preview.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an empty result is a cancelled request, which the next start asks again
        if (requestCode != TreePermission.REQUEST_PERMISSION_CODE || grantResults.length == 0) return;
        // Granted: start the camera. Refused but still askable: ask again. Otherwise the system no
        // longer shows the prompt, so the user is sent to the app's settings page.
        if (TreePermission.isGrantAll(grantResults)) startCamera();
        else if (TreePermission.isRationale(this, permissions)) TreePermission.check(this, PERMISSIONS);
        else TreePermission.goAppSetting(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the app settings screen, the camera starts only when TreePermission.check returns
        // true.
        if (requestCode == TreePermission.REQUEST_APP_PERMISSION_SETTING_CODE && TreePermission.check(this, PERMISSIONS)) {
            startCamera();
        }
    }

    void applyBrightness() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // "forceBrightness" at its default of 1 pins the window to full brightness; any other
        // value hands brightness back to the system setting.
        params.screenBrightness = PreferenceUtil.instance(this).get("forceBrightness", 1) == 1 ? 1f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.framePhotoShot) {
            preview.takePicture();
        } else if (v == binding.frameGifShot) {
            startGif();
        } else if (v == binding.frameMovieRecord) {
            // The same button starts and stops recording. The recording label appears only if
            // startRecording really left a recorder, since it clears it again when preparing or
            // starting fails.
            if (preview.isRecording()) {
                preview.stopRecording();
                binding.textviewRecoding.setVisibility(View.GONE);
            } else {
                preview.startRecording();
                if (preview.isRecording()) binding.textviewRecoding.setVisibility(View.VISIBLE);
            }
        } else if (v == binding.frameFlash) {
            // Toggles the row of flash choices; picking one in setFlash closes it again.
            binding.linearFlashSelect.setVisibility(binding.linearFlashSelect.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == binding.frameFlashSelectAuto) {
            setFlash(Camera.Parameters.FLASH_MODE_AUTO, R.drawable.ico_flash_auto);
        } else if (v == binding.frameFlashSelectOn) {
            setFlash(Camera.Parameters.FLASH_MODE_ON, R.drawable.ico_flash_on);
        } else if (v == binding.frameFlashSelectOff) {
            setFlash(Camera.Parameters.FLASH_MODE_OFF, R.drawable.ico_flash_off);
        } else if (v == binding.frameCameraChange) {
            preview.switchCamera();
        } else if (v == binding.cardviewGallery) {
            startActivity(new Intent(this, DayPhotoActivity.class));
        } else if (v == binding.imagebtnSetting) {
            // The settings popup gets the preview so it can change camera settings. On dismiss,
            // brightness is reapplied because the popup may have changed it. Action code 0 opens
            // the store page, 1 opens the remove-ads offer, and any other code does nothing more.
            final PopupDialog dialog = new PopupDialog(this, preview);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    applyBrightness();
                    if (dialog.getActionCode() == 0) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } else if (dialog.getActionCode() == 1) {
                        showRemoveAdDialog();
                    }
                }
            });
            dialog.show();
        } else if (v == binding.aniimgviewRemoveAd) {
            showRemoveAdDialog();
        }
    }

    /**
     * Applies the mode to the camera, closes the picker and shows the chosen mode's icon on the
     * flash button.
     */
    void setFlash(String mode, int icon) {
        preview.setFlashMode(mode);
        binding.linearFlashSelect.setVisibility(View.GONE);
        binding.imageviewFlash.setImageResource(icon);
    }

    void focus(float x, float y) {
        // Centres the focus ring on the touch point by offsetting it by half its own size.
        binding.frameFocusInCircle.setX(x - binding.frameFocusInCircle.getWidth() / 2f);
        binding.frameFocusInCircle.setY(y - binding.frameFocusInCircle.getHeight() / 2f);
        binding.frameFocusInCircle.setVisibility(View.VISIBLE);
        preview.autoFocus(x, y, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // The ring hides when focusing ends, whether it succeeded or not.
                binding.frameFocusInCircle.setVisibility(View.GONE);
            }
        });
    }

    void startGif() {
        // "gifTime" is in seconds, 3 by default, so the default capture lasts 3000 ms.
        int gifTime = PreferenceUtil.instance(this).get("gifTime", 3) * 1000;
        // Preview.onPreviewFrame feeds frames only while this flag is set and the maker reports
        // isInit, so the flag is reset when init fails.
        Common.gifShot = true;
        GifMakerDirect.instance().init(this, gifTime, preview.getCameraParameters(), Common.orientation, Preview.newFilePath(".gif"), preview.isFront());
        if (!GifMakerDirect.instance().isInit) { // the GIF file can't be written
            Common.gifShot = false;
            return;
        }
        // The bottom controls are hidden and the countdown runs over the GIF duration until
        // MSG_GIF_END restores them.
        binding.linearBottom.setVisibility(View.INVISIBLE);
        binding.textviewGifTime.setVisibility(View.VISIBLE);
        binding.textviewGifTime.setValue(gifTime);
        binding.textviewGifTime.start();
    }

    void onMessage(Message msg) {
        // Photos and videos are scanned right away; a GIF is scanned only after its end message,
        // which also tears down the capture UI.
        if (msg.what == Common.MSG_PHOTO_SAVED || msg.what == Common.MSG_VIDEO_SAVED) {
            scanAndShow((String) msg.obj);
        } else if (msg.what == Common.MSG_GIF_ENCODE_START) {
            binding.aniGifShot.setVisibility(View.VISIBLE);
        } else if (msg.what == Common.MSG_GIF_END) {
            // Drops the finished maker, so the next startGif starts from a fresh instance.
            GifMakerDirect.instanceClear();
            binding.aniGifShot.setVisibility(View.GONE);
            binding.textviewGifTime.setVisibility(View.GONE);
            binding.linearBottom.setVisibility(View.VISIBLE);
            scanAndShow((String) msg.obj);
        }
    }

    void scanAndShow(String path) {
        // The scan makes the new file known to the media store before the gallery button reads the
        // folder; its completion is moved to the UI thread before any view is touched.
        new SingleMediaScanner(this, path, new SingleMediaScanner.OnCompleteListener() {
            @Override
            public void onComplete(String fName, Uri contentUri, ArrayList<String> fPaths) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGalleryButton();
                    }
                });
            }
        });
    }

    /**
     * Shows the newest item of the DCIM photo folder on the gallery button.
     */
    void showGalleryButton() {
        // The first entry is shown, as the newest file. An empty folder shows the default icon and
        // hides both preview views.
        ArrayList<Image> images = GalleryUtil.getImagesFromPath(this, DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/" + Common.photoDir);
        binding.imageviewGalleryDefault.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        binding.imageviewGallery.setVisibility(View.GONE);
        binding.gifimageviewGallery.setVisibility(View.GONE);
        if (images.isEmpty()) return;
        String path = images.get(0).path;
        // GIFs go to the animating view by file URI; any other file is loaded by Glide into the
        // still image view.
        if (path.toLowerCase().endsWith(".gif")) {
            binding.gifimageviewGallery.setVisibility(View.VISIBLE);
            binding.gifimageviewGallery.setImageURI(Uri.fromFile(new File(path)));
        } else {
            binding.imageviewGallery.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(binding.imageviewGallery);
        }
    }

    void showAds() {
        // While ad-free days remain, the banner area stays hidden and no AdView is created.
        if (Common.removeAdsRemainDays(this) > 0) {
            binding.linearAdmob.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdUnitId(Common.admobBanner1);
        // Clearing first keeps repeated calls from stacking banners.
        binding.linearAdmob.removeAllViews();
        binding.linearAdmob.addView(adView);
        binding.linearAdmob.setVisibility(View.VISIBLE);
    }

    void showRemoveAdDialog() {
        final RemoveAdDialog dialog = new RemoveAdDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A negative index means the dialog closed without a card choice; otherwise it
                // picks the package to share to.
                if (dialog.getSelectIndex() >= 0) shareForAdFree(SHARE_PACKAGES[dialog.getSelectIndex()]);
            }
        });
        dialog.show();
    }

    /**
     * Sends the app's message and store link to that app; a share that started turns the ads off
     * for the days that Common.removeAdsRemainDays counts.
     */
    void shareForAdFree(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_app_social_msg) + " https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            return;
        }
        // This timestamp starts the ad-free period that Common.removeAdsRemainDays counts from.
        PreferenceUtil.instance(this).set("removeAds", System.currentTimeMillis());
        binding.linearAdmob.setVisibility(View.GONE);
        // The message is the remaining day count followed by its text.
        new IconMsgDialog(this, Common.removeAdsRemainDays(this) + getString(R.string.str_remove_ads_remain_days), R.drawable.ani_icon_msg).show();
    }
}
