/*
 * Settings popup shown over the camera preview. On creation it loads the stored GIF length, forced
 * brightness, sound and vibration settings into the controls. A single onClick routes each tapped
 * view by comparing references. Setting changes are written straight to PreferenceUtil, while the
 * exposure slider drives the Preview directly. Rate and remove-ads taps record actionCode and
 * dismiss, so the caller reads getActionCode after dismissal; the share, app and store taps leave
 * the dialog open.
 */
package net.sourceforge.ralsario.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.Preview.Preview;
import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.control.AniImageView;
import net.sourceforge.ralsario.util.PreferenceUtil;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * All view fields are bound in onCreate, which runs when the dialog is first shown, so they are
 * null before that and setGifTime and setForceBrightness must not be called earlier.
 */
public class PopupDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Supplies the exposure range and receives every slider change; onCreate calls it without a
     * null check, so it must be non-null.
     */
    Preview preview;

    TextView textview_title;
    TextView textview_giftime1;
    TextView textview_giftime2;
    TextView textview_giftime3;
    TextView textview_giftime4;
    TextView textview_giftime5;
    TextView textview_giftime6;
    TextView textview_giftime7;
    TextView textview_giftime8;
    TextView textview_giftime9;
    TextView textview_giftime10;
    TextView textview_force_brightness_off;
    TextView textview_force_brightness_on;
    LinearLayout linear_close;
    LinearLayout linear_exposure;
    DiscreteSeekBar exposure_seekbar2;
    CheckBox check_sound;
    CheckBox check_vibration;
    LinearLayout linear_remove_ads;
    TextView textview_ads_remain;

    AniImageView aniimgview_remove_ad;
    LinearLayout linear_rate;
    AniImageView aniimgview_rate;
    LinearLayout linear_friend_recommend;
    AniImageView aniimgview_friend_recommend;
    CircleButton btn_gallerysharp;
    CircleButton btn_hotcallsms;
    CircleButton btn_magnifier;

    FrameLayout frame_gifcamera_pro_version;
    CircleButton btn_gifcamera_pro;

    // -1: plain close, 0: rate chosen, 1: remove ads chosen
    int actionCode = -1 ;

    /**
     * Only stores preview here, and applies the Dialog style from resources.
     */
    public PopupDialog(Context context, Preview preview) {
        super(context, R.style.Dialog);
        this.preview = preview;
    }

    /**
     * Meaningful after dismissal: only the rate and remove-ads branches change it, so close, back
     * and outside taps all leave -1.
     */
    public int getActionCode() {
        return actionCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_popup);

        // Cancelling by back or outside tap dismisses without touching actionCode, so it reads as
        // a plain close.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        textview_title = findViewById(R.id.textview_title);

        textview_giftime1 = findViewById(R.id.textview_giftime1);
        textview_giftime2 = findViewById(R.id.textview_giftime2);
        textview_giftime3 = findViewById(R.id.textview_giftime3);
        textview_giftime4 = findViewById(R.id.textview_giftime4);
        textview_giftime5 = findViewById(R.id.textview_giftime5);
        textview_giftime6 = findViewById(R.id.textview_giftime6);
        textview_giftime7 = findViewById(R.id.textview_giftime7);
        textview_giftime8 = findViewById(R.id.textview_giftime8);
        textview_giftime9 = findViewById(R.id.textview_giftime9);
        textview_giftime10 = findViewById(R.id.textview_giftime10);

        textview_force_brightness_off = findViewById(R.id.textview_force_brightness_off);
        textview_force_brightness_on = findViewById(R.id.textview_force_brightness_on);

        linear_close = findViewById(R.id.linear_close);
        linear_exposure = findViewById(R.id.linear_exposure);
        exposure_seekbar2 = findViewById(R.id.exposure_seekbar2);
        check_sound = findViewById(R.id.check_sound);
        check_vibration = findViewById(R.id.check_vibration);

        linear_friend_recommend = findViewById(R.id.linear_friend_recommend);
        aniimgview_friend_recommend = findViewById(R.id.aniimgview_friend_recommend);
        linear_rate = findViewById(R.id.linear_rate);
        aniimgview_rate = findViewById(R.id.aniimgview_rate);
        linear_remove_ads = findViewById(R.id.linear_remove_ads);
        aniimgview_remove_ad = findViewById(R.id.aniimgview_remove_ad);
        textview_ads_remain = findViewById(R.id.textview_ads_remain);

        btn_gallerysharp = findViewById(R.id.btn_gallerysharp);
        btn_hotcallsms = findViewById(R.id.btn_hotcallsms);
        btn_magnifier = findViewById(R.id.btn_magnifier);

        frame_gifcamera_pro_version = findViewById(R.id.frame_gifcamera_pro_version);
        btn_gifcamera_pro = findViewById(R.id.btn_gifcamera_pro);


        textview_giftime1.setOnClickListener(this);
        textview_giftime2.setOnClickListener(this);
        textview_giftime3.setOnClickListener(this);
        textview_giftime4.setOnClickListener(this);
        textview_giftime5.setOnClickListener(this);
        textview_giftime6.setOnClickListener(this);
        textview_giftime7.setOnClickListener(this);
        textview_giftime8.setOnClickListener(this);
        textview_giftime9.setOnClickListener(this);
        textview_giftime10.setOnClickListener(this);

        textview_force_brightness_off.setOnClickListener(this);
        textview_force_brightness_on.setOnClickListener(this);

        linear_friend_recommend.setOnClickListener(this);
        linear_rate.setOnClickListener(this);
        linear_remove_ads.setOnClickListener(this);
        linear_close.setOnClickListener(this);

        check_sound.setOnClickListener(this);
        check_vibration.setOnClickListener(this);

        btn_gallerysharp.setOnClickListener(this);
        btn_hotcallsms.setOnClickListener(this);
        btn_magnifier.setOnClickListener(this);

        btn_gifcamera_pro.setOnClickListener(this);

        // Starts empty so that a failed package lookup still produces a title, one ending in "(ver
        // )".
        String version = "" ;
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            version = info.versionName ;
        } catch (PackageManager.NameNotFoundException e) {
        }

        textview_title.setText(getContext().getString(R.string.action_settings) + "(ver " + version + ")");

        // Defaults apply when nothing is stored: GIF button 3, and forced brightness 1, which
        // selects the "on" button.
        int gifTime = PreferenceUtil.instance(getContext()).get("gifTime", 3);
        int forceBrightness = PreferenceUtil.instance(getContext()).get("forceBrightness", 1);

        // These setters also persist their argument, so on a first launch the defaults 3 and 1 are
        // written back immediately.
        setGifTime(gifTime);
        setForceBrightness(forceBrightness);

        check_sound.setChecked(Common.isSound(getContext()));
        check_vibration.setChecked(Common.isVibration(getContext()));

        // A positive day count is shown followed by the remaining-days text, for example 5 becomes
        // "5" plus that string; zero or less shows the plain remove-ads label instead.
        if(Common.removeAdsRemainDays(getContext())>0)
            textview_ads_remain.setText( Common.removeAdsRemainDays(getContext())+ getContext().getString(R.string.str_remove_ads_remain_days));
        else
            textview_ads_remain.setText( getContext().getString(R.string.str_remove_ads2));


        // When the preview lacks exposure support the row is set to GONE, so it takes no space in
        // the layout.
        if(preview.supportsExposures()) {
            linear_exposure.setVisibility(View.VISIBLE);
            exposure_seekbar2.setMin(preview.getMinimumExposure());
            exposure_seekbar2.setMax(preview.getMaximumExposure());
            exposure_seekbar2.setProgress( preview.getCurrentExposure());
            // The listener is attached after the range and progress are set, so those initial
            // calls have no listener to forward to preview.
            exposure_seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Every change is pushed to the camera, whatever fromUser says; nothing is
                    // persisted here.
                    preview.setExposure(value);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        else{
            linear_exposure.setVisibility(View.GONE);
        }

        // The pro-version frame is always hidden at creation, which also hides btn_gifcamera_pro
        // inside it.
        frame_gifcamera_pro_version.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each of the ten GIF buttons maps to its index, 1 through 10, which setGifTime stores and
        // highlights.
        if (v == textview_giftime1) {
            setGifTime(1);
        } else if (v == textview_giftime2) {
            setGifTime(2);
        } else if (v == textview_giftime3) {
            setGifTime(3);
        } else if (v == textview_giftime4) {
            setGifTime(4);
        } else if (v == textview_giftime5) {
            setGifTime(5);
        } else if (v == textview_giftime6) {
            setGifTime(6);
        } else if (v == textview_giftime7) {
            setGifTime(7);
        } else if (v == textview_giftime8) {
            setGifTime(8);
        } else if (v == textview_giftime9) {
            setGifTime(9);
        } else if (v == textview_giftime10) {
            setGifTime(10);
        } else if (v == textview_force_brightness_off) {
            setForceBrightness(0);
        } else if (v == textview_force_brightness_on) {
            setForceBrightness(1);
        } else if (v == linear_friend_recommend) {

            // The share text is the localized message plus this app's store page link, built from
            // the running package name.
            String shareBody =  getContext().getString(R.string.str_app_social_msg) + " https://play.google.com/store/apps/details?id="+getContext().getPackageName();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getContext().getString(R.string.friend_share_title));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            getContext().startActivity(Intent.createChooser(sharingIntent, getContext().getString(R.string.friend_share)));

        } else if (v == linear_rate) {
            // Records the choice before dismissing so that anything reading getActionCode on
            // dismissal sees 0.
            actionCode = 0 ;
            dismiss();
        } else if (v == linear_remove_ads) {
            actionCode = 1 ;
            dismiss();
        } else if (v == linear_close) {
            dismiss();
        } else if (v == check_sound) {
            // A CheckBox has already toggled when its click listener runs, so isChecked is the new
            // state to store.
            PreferenceUtil.instance(getContext()).set("checkSound", check_sound.isChecked());
        } else if (v == check_vibration) {
            PreferenceUtil.instance(getContext()).set("checkVibration", check_vibration.isChecked());
        } else if (v == btn_gallerysharp) {
            // Tries to launch the installed app; if starting it throws for any reason, the catch
            // opens the app's store page instead.
            try {
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.jjsystem.gallerysharp");
                getContext().startActivity(intent);
            } catch (Exception e) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.jjsystem.gallerysharp"));
                getContext().startActivity(intent);
            }

        } else if (v == btn_hotcallsms) {
            try {
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.jjsys.hotcall");
                getContext().startActivity(intent);
            } catch (Exception e) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.jjsys.hotcall"));
                getContext().startActivity(intent);
            }

        } else if (v == btn_magnifier) {
            try {
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.jjsys.magnifier");
                getContext().startActivity(intent);
            } catch (Exception e) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.jjsys.magnifier"));
                getContext().startActivity(intent);
            }

        } else if (v == btn_gifcamera_pro) {
            // Goes straight to the store page, with no attempt to launch an installed app.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.jjsys.gifcamerapro"));
            getContext().startActivity(intent);

        }
    }

    /**
     * Persists first, then clears all ten buttons and selects only the one matching gifTime; a
     * value outside 1..10 is still stored but leaves no button selected.
     */
    void setGifTime(int gifTime) {
        PreferenceUtil.instance(getContext()).set("gifTime", gifTime);

        textview_giftime1.setSelected(false);
        textview_giftime2.setSelected(false);
        textview_giftime3.setSelected(false);
        textview_giftime4.setSelected(false);
        textview_giftime5.setSelected(false);
        textview_giftime6.setSelected(false);
        textview_giftime7.setSelected(false);
        textview_giftime8.setSelected(false);
        textview_giftime9.setSelected(false);
        textview_giftime10.setSelected(false);

        if (gifTime == 1) {
            textview_giftime1.setSelected(true);
        } else if (gifTime == 2) {
            textview_giftime2.setSelected(true);
        } else if (gifTime == 3) {
            textview_giftime3.setSelected(true);
        } else if (gifTime == 4) {
            textview_giftime4.setSelected(true);
        } else if (gifTime == 5) {
            textview_giftime5.setSelected(true);
        } else if (gifTime == 6) {
            textview_giftime6.setSelected(true);
        } else if (gifTime == 7) {
            textview_giftime7.setSelected(true);
        } else if (gifTime == 8) {
            textview_giftime8.setSelected(true);
        } else if (gifTime == 9) {
            textview_giftime9.setSelected(true);
        } else if (gifTime == 10) {
            textview_giftime10.setSelected(true);
        }
    }

    /**
     * Same pattern as setGifTime: stores flag, clears both buttons, then selects off for 0 or on
     * for 1; any other value is stored with neither selected.
     */
    void setForceBrightness(int flag) {

        PreferenceUtil.instance(getContext()).set("forceBrightness", flag);

        textview_force_brightness_off.setSelected(false);
        textview_force_brightness_on.setSelected(false);

        if (flag == 0) {
            textview_force_brightness_off.setSelected(true);
        } else if (flag == 1) {
            textview_force_brightness_on.setSelected(true);
        }
    }
}
