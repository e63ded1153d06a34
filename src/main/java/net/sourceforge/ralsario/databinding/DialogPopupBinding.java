/*
 * Binds the view tree of R.layout.dialog_popup: a LinearLayout root holding thirty required
 * children of nine view classes, including AniImageView, CircleButton and DiscreteSeekBar from
 * outside the platform. The two inflate overloads create the tree and pass its root to bind. bind
 * is the single place that resolves children and calls the private constructor. It checks the
 * children one at a time in alphabetical order of field name and stops at the first absent one, so
 * a built instance has every public field set, and nothing is looked up again afterwards.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.markushi.ui.CircleButton;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.control.AniImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogPopupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, which narrows the View type that
   * the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All thirty public fields are final and assigned once in the constructor, so they keep pointing
   * at the views bind found for as long as this object lives; they do not follow later changes to
   * the tree.
   */
  @NonNull
  public final AniImageView aniimgviewFriendRecommend;

  @NonNull
  public final AniImageView aniimgviewRate;

  @NonNull
  public final AniImageView aniimgviewRemoveAd;

  @NonNull
  public final CircleButton btnGallerysharp;

  @NonNull
  public final CircleButton btnGifcameraPro;

  @NonNull
  public final CircleButton btnHotcallsms;

  @NonNull
  public final CircleButton btnMagnifier;

  @NonNull
  public final CheckBox checkSound;

  @NonNull
  public final CheckBox checkVibration;

  /**
   * bind's assignment casts the found view to this DiscreteSeekBar type, so a view with this id
   * but of another class makes bind throw ClassCastException rather than the NullPointerException
   * used for a missing id.
   */
  @NonNull
  public final DiscreteSeekBar exposureSeekbar2;

  @NonNull
  public final FrameLayout frameGifcameraProVersion;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final LinearLayout linearExposure;

  @NonNull
  public final LinearLayout linearFriendRecommend;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearRemoveAds;

  @NonNull
  public final TextView textviewAdsRemain;

  @NonNull
  public final TextView textviewForceBrightnessOff;

  @NonNull
  public final TextView textviewForceBrightnessOn;

  /**
   * The ten giftime fields are numbered 1 to 10 but are declared, passed and looked up in string
   * order, so textviewGiftime10 sits between textviewGiftime1 and textviewGiftime2.
   */
  @NonNull
  public final TextView textviewGiftime1;

  @NonNull
  public final TextView textviewGiftime10;

  @NonNull
  public final TextView textviewGiftime2;

  @NonNull
  public final TextView textviewGiftime3;

  @NonNull
  public final TextView textviewGiftime4;

  @NonNull
  public final TextView textviewGiftime5;

  @NonNull
  public final TextView textviewGiftime6;

  @NonNull
  public final TextView textviewGiftime7;

  @NonNull
  public final TextView textviewGiftime8;

  @NonNull
  public final TextView textviewGiftime9;

  @NonNull
  public final TextView textviewTitle;

  private DialogPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AniImageView aniimgviewFriendRecommend, @NonNull AniImageView aniimgviewRate,
      @NonNull AniImageView aniimgviewRemoveAd, @NonNull CircleButton btnGallerysharp,
      @NonNull CircleButton btnGifcameraPro, @NonNull CircleButton btnHotcallsms,
      @NonNull CircleButton btnMagnifier, @NonNull CheckBox checkSound,
      @NonNull CheckBox checkVibration, @NonNull DiscreteSeekBar exposureSeekbar2,
      @NonNull FrameLayout frameGifcameraProVersion, @NonNull LinearLayout linearClose,
      @NonNull LinearLayout linearExposure, @NonNull LinearLayout linearFriendRecommend,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearRemoveAds,
      @NonNull TextView textviewAdsRemain, @NonNull TextView textviewForceBrightnessOff,
      @NonNull TextView textviewForceBrightnessOn, @NonNull TextView textviewGiftime1,
      @NonNull TextView textviewGiftime10, @NonNull TextView textviewGiftime2,
      @NonNull TextView textviewGiftime3, @NonNull TextView textviewGiftime4,
      @NonNull TextView textviewGiftime5, @NonNull TextView textviewGiftime6,
      @NonNull TextView textviewGiftime7, @NonNull TextView textviewGiftime8,
      @NonNull TextView textviewGiftime9, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.aniimgviewFriendRecommend = aniimgviewFriendRecommend;
    this.aniimgviewRate = aniimgviewRate;
    this.aniimgviewRemoveAd = aniimgviewRemoveAd;
    this.btnGallerysharp = btnGallerysharp;
    this.btnGifcameraPro = btnGifcameraPro;
    this.btnHotcallsms = btnHotcallsms;
    this.btnMagnifier = btnMagnifier;
    this.checkSound = checkSound;
    this.checkVibration = checkVibration;
    this.exposureSeekbar2 = exposureSeekbar2;
    this.frameGifcameraProVersion = frameGifcameraProVersion;
    this.linearClose = linearClose;
    this.linearExposure = linearExposure;
    this.linearFriendRecommend = linearFriendRecommend;
    this.linearRate = linearRate;
    this.linearRemoveAds = linearRemoveAds;
    this.textviewAdsRemain = textviewAdsRemain;
    this.textviewForceBrightnessOff = textviewForceBrightnessOff;
    this.textviewForceBrightnessOn = textviewForceBrightnessOn;
    this.textviewGiftime1 = textviewGiftime1;
    this.textviewGiftime10 = textviewGiftime10;
    this.textviewGiftime2 = textviewGiftime2;
    this.textviewGiftime3 = textviewGiftime3;
    this.textviewGiftime4 = textviewGiftime4;
    this.textviewGiftime5 = textviewGiftime5;
    this.textviewGiftime6 = textviewGiftime6;
    this.textviewGiftime7 = textviewGiftime7;
    this.textviewGiftime8 = textviewGiftime8;
    this.textviewGiftime9 = textviewGiftime9;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind passed in, which is the same object the caller handed to
    // bind or that inflate produced.
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attached inflate returns parent instead of
    // the inflated root, and bind would then cast that to LinearLayout and search the wrong tree.
    // parent, when given, only shapes the root's layout parameters. If attachToParent is true and
    // parent is null, this fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the full lookup, so inflating a layout that lacks any of the thirty ids throws here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be turned into a
    // resource name below.
    int id;
    // The labeled block gives a single failure path: any missing child breaks out to the code
    // after the block, while the success path returns from inside it.
    missingId: {
      id = R.id.aniimgview_friend_recommend;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // null check turns that into a break instead of storing a null field.
      AniImageView aniimgviewFriendRecommend = ViewBindings.findChildViewById(rootView, id);
      if (aniimgviewFriendRecommend == null) {
        break missingId;
      }

      id = R.id.aniimgview_rate;
      AniImageView aniimgviewRate = ViewBindings.findChildViewById(rootView, id);
      if (aniimgviewRate == null) {
        break missingId;
      }

      id = R.id.aniimgview_remove_ad;
      AniImageView aniimgviewRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (aniimgviewRemoveAd == null) {
        break missingId;
      }

      id = R.id.btn_gallerysharp;
      CircleButton btnGallerysharp = ViewBindings.findChildViewById(rootView, id);
      if (btnGallerysharp == null) {
        break missingId;
      }

      id = R.id.btn_gifcamera_pro;
      CircleButton btnGifcameraPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGifcameraPro == null) {
        break missingId;
      }

      id = R.id.btn_hotcallsms;
      CircleButton btnHotcallsms = ViewBindings.findChildViewById(rootView, id);
      if (btnHotcallsms == null) {
        break missingId;
      }

      id = R.id.btn_magnifier;
      CircleButton btnMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (btnMagnifier == null) {
        break missingId;
      }

      id = R.id.check_sound;
      CheckBox checkSound = ViewBindings.findChildViewById(rootView, id);
      if (checkSound == null) {
        break missingId;
      }

      id = R.id.check_vibration;
      CheckBox checkVibration = ViewBindings.findChildViewById(rootView, id);
      if (checkVibration == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar2;
      DiscreteSeekBar exposureSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbar2 == null) {
        break missingId;
      }

      id = R.id.frame_gifcamera_pro_version;
      FrameLayout frameGifcameraProVersion = ViewBindings.findChildViewById(rootView, id);
      if (frameGifcameraProVersion == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.linear_exposure;
      LinearLayout linearExposure = ViewBindings.findChildViewById(rootView, id);
      if (linearExposure == null) {
        break missingId;
      }

      id = R.id.linear_friend_recommend;
      LinearLayout linearFriendRecommend = ViewBindings.findChildViewById(rootView, id);
      if (linearFriendRecommend == null) {
        break missingId;
      }

      id = R.id.linear_rate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linear_remove_ads;
      LinearLayout linearRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (linearRemoveAds == null) {
        break missingId;
      }

      id = R.id.textview_ads_remain;
      TextView textviewAdsRemain = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdsRemain == null) {
        break missingId;
      }

      id = R.id.textview_force_brightness_off;
      TextView textviewForceBrightnessOff = ViewBindings.findChildViewById(rootView, id);
      if (textviewForceBrightnessOff == null) {
        break missingId;
      }

      id = R.id.textview_force_brightness_on;
      TextView textviewForceBrightnessOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewForceBrightnessOn == null) {
        break missingId;
      }

      // A missing textview_giftime1 is reported here before any of the other nine giftime views
      // are checked, so only the first gap in lookup order appears in the message.
      id = R.id.textview_giftime1;
      TextView textviewGiftime1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime1 == null) {
        break missingId;
      }

      id = R.id.textview_giftime10;
      TextView textviewGiftime10 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime10 == null) {
        break missingId;
      }

      id = R.id.textview_giftime2;
      TextView textviewGiftime2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime2 == null) {
        break missingId;
      }

      id = R.id.textview_giftime3;
      TextView textviewGiftime3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime3 == null) {
        break missingId;
      }

      id = R.id.textview_giftime4;
      TextView textviewGiftime4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime4 == null) {
        break missingId;
      }

      id = R.id.textview_giftime5;
      TextView textviewGiftime5 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime5 == null) {
        break missingId;
      }

      id = R.id.textview_giftime6;
      TextView textviewGiftime6 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime6 == null) {
        break missingId;
      }

      id = R.id.textview_giftime7;
      TextView textviewGiftime7 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime7 == null) {
        break missingId;
      }

      id = R.id.textview_giftime8;
      TextView textviewGiftime8 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime8 == null) {
        break missingId;
      }

      id = R.id.textview_giftime9;
      TextView textviewGiftime9 = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftime9 == null) {
        break missingId;
      }

      id = R.id.textview_title;
      // textview_title is the last lookup, so if the message names it, every one of the other
      // twenty-nine views was found.
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root is of another class, because the children are checked
      // before the root's own type.
      return new DialogPopupBinding((LinearLayout) rootView, aniimgviewFriendRecommend,
          aniimgviewRate, aniimgviewRemoveAd, btnGallerysharp, btnGifcameraPro, btnHotcallsms,
          btnMagnifier, checkSound, checkVibration, exposureSeekbar2, frameGifcameraProVersion,
          linearClose, linearExposure, linearFriendRecommend, linearRate, linearRemoveAds,
          textviewAdsRemain, textviewForceBrightnessOff, textviewForceBrightnessOn, textviewGiftime1,
          textviewGiftime10, textviewGiftime2, textviewGiftime3, textviewGiftime4, textviewGiftime5,
          textviewGiftime6, textviewGiftime7, textviewGiftime8, textviewGiftime9, textviewTitle);
    }
    // This gives the full resource name, e.g. net.sourceforge.ralsario:id/textview_title, rather
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull return contract; the
    // message carries the resource name computed just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
