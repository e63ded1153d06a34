/*
 * Turns the activity_main layout into a typed holder of its views. The two inflate methods build
 * the view tree with LayoutInflater, optionally add it to a parent, and pass its root to bind.
 * bind looks up 89 descendant views by resource id, checks each one against null and hands them
 * all to the private constructor. The constructor only stores them in public final fields, so once
 * an instance exists every field points at a live view and none can be reassigned. An instance can
 * only be obtained through inflate or bind, and either one throws NullPointerException naming the
 * first view id it could not find.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.control.AniImageView;
import net.sourceforge.ralsario.util.CountdownTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the view binding contract: getRoot returns the top of the tree, and each public field
 * is a direct reference into that same tree. Reading a field therefore costs nothing after bind
 * has run once. Instances hold no state of their own beyond these references; anything shown on
 * screen lives in the views themselves.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts the view it
   * is given to FrameLayout before storing it here, so a layout whose top element has another type
   * fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aniGifShot;

  /**
   * Typed as the app's own AniImageView class. The generic lookup in bind casts to this type, so
   * if the layout places a different widget under this id, bind fails with ClassCastException
   * rather than storing it.
   */
  @NonNull
  public final AniImageView aniimgviewRemoveAd;

  @NonNull
  public final ImageButton audioControl;

  /**
   * Comes from androidx.cardview, together with cardviewPhotoAni below. Each is a separate view
   * found under its own id.
   */
  @NonNull
  public final CardView cardviewGallery;

  @NonNull
  public final CardView cardviewPhotoAni;

  @NonNull
  public final ImageButton exposure;

  @NonNull
  public final RelativeLayout exposureContainer;

  @NonNull
  public final ImageButton exposureLock;

  @NonNull
  public final SeekBar exposureSeekbar;

  @NonNull
  public final TextView exposureSeekbarText;

  @NonNull
  public final TextView exposureSeekbarTextBright;

  @NonNull
  public final TextView exposureSeekbarTextDark;

  /**
   * Typed as ZoomControls, the same widget type as zoom further down, even though its id sits
   * among the seek bar ids. Code using it gets ZoomControls methods, not SeekBar ones.
   */
  @NonNull
  public final ZoomControls exposureSeekbarZoom;

  @NonNull
  public final SeekBar exposureTimeSeekbar;

  @NonNull
  public final TextView exposureTimeSeekbarText;

  /**
   * One of several SeekBar fields (exposure, exposure time, focus, ISO, white balance, zoom). Each
   * is a distinct view found under its own id, and the binding sets no range, progress or listener
   * on any of them.
   */
  @NonNull
  public final SeekBar focusSeekbar;

  @NonNull
  public final FrameLayout frameAutoFocus;

  @NonNull
  public final FrameLayout frameCameraChange;

  @NonNull
  public final FrameLayout frameFlash;

  @NonNull
  public final FrameLayout frameFlashSelectAuto;

  @NonNull
  public final FrameLayout frameFlashSelectOff;

  @NonNull
  public final FrameLayout frameFlashSelectOn;

  @NonNull
  public final FrameLayout frameFlashSelected;

  @NonNull
  public final FrameLayout frameFocus;

  @NonNull
  public final FrameLayout frameFocusInCircle;

  @NonNull
  public final FrameLayout frameGifShot;

  @NonNull
  public final FrameLayout frameGifTime;

  @NonNull
  public final FrameLayout frameMovieRecord;

  @NonNull
  public final FrameLayout framePhotoShot;

  /**
   * Found by id like the rest, so it is a view below rootView and never rootView itself.
   * ViewBindings.findChildViewById searches only the children of the root and their descendants.
   * Code that needs the outermost FrameLayout should use getRoot instead.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final ImageButton gallery;

  /**
   * Comes from the pl.droidsonroids.gif library. Held with that concrete type, so its GIF-specific
   * methods are reachable without a cast.
   */
  @NonNull
  public final GifImageView gifimageviewGallery;

  /**
   * Held as a Button, so only Button, TextView and View methods are reachable through it without a
   * cast.
   */
  @NonNull
  public final Button guiAnchor;

  /**
   * One of two ScrollView fields, together with popupContainer. The platform ScrollView holds at
   * most one direct child, so anything added to it must go into that child.
   */
  @NonNull
  public final ScrollView hideContainer;

  @NonNull
  public final ImageButton imagebtnSetting;

  @NonNull
  public final ImageView imageviewFlash;

  @NonNull
  public final ImageView imageviewFlashIco;

  @NonNull
  public final ImageView imageviewGallery;

  @NonNull
  public final ImageView imageviewGalleryDefault;

  @NonNull
  public final ImageView imageviewGifShot;

  @NonNull
  public final ImageView imageviewGifShotTime;

  @NonNull
  public final ImageView imageviewMovieRecord;

  @NonNull
  public final ImageView imageviewPhotoShot;

  @NonNull
  public final RelativeLayout isoButtons;

  @NonNull
  public final RelativeLayout isoContainer;

  @NonNull
  public final SeekBar isoSeekbar;

  @NonNull
  public final TextView isoSeekbarText;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final LinearLayout linearAdmob;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCameraRotate;

  @NonNull
  public final LinearLayout linearFlash;

  @NonNull
  public final LinearLayout linearFlashSelect;

  @NonNull
  public final LinearLayout linearFocus;

  @NonNull
  public final LinearLayout linearIso;

  @NonNull
  public final LinearLayout linearMode;

  @NonNull
  public final LinearLayout linearSelectMode;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final FrameLayout locker;

  @NonNull
  public final RelativeLayout manualExposureContainer;

  @NonNull
  public final RelativeLayout manualWhiteBalanceContainer;

  @NonNull
  public final ImageButton pauseVideo;

  @NonNull
  public final ImageButton popup;

  @NonNull
  public final ScrollView popupContainer;

  @NonNull
  public final FrameLayout prefsContainer;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final LinearLayout slidersContainer;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final ImageButton switchVideo;

  @NonNull
  public final ImageButton takePhoto;

  @NonNull
  public final ImageButton takePhotoWhenVideoRecording;

  /**
   * Typed as the app's CountdownTextView rather than TextView. The subclass's own methods can be
   * called on it directly, and a plain TextView under this id would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CountdownTextView textviewGifTime;

  @NonNull
  public final TextView textviewMode;

  @NonNull
  public final TextView textviewModeDro;

  @NonNull
  public final TextView textviewModeHdr;

  @NonNull
  public final TextView textviewModeStd;

  /**
   * The field name follows the id textview_recoding exactly. Renaming the id in the layout
   * therefore means renaming this field, the constructor parameter and the lookup in bind
   * together.
   */
  @NonNull
  public final TextView textviewRecoding;

  @NonNull
  public final TextView textviewZoom;

  @NonNull
  public final ImageButton trash;

  /**
   * The three focus circle fields are typed as plain View, the widest type. bind accepts any
   * widget under these ids, and only View methods are available through them.
   */
  @NonNull
  public final View viewFocusInnerCircle;

  @NonNull
  public final View viewFocusOutCircle;

  @NonNull
  public final View viewFocusSemiCircle;

  @NonNull
  public final SeekBar whiteBalanceSeekbar;

  @NonNull
  public final TextView whiteBalanceSeekbarText;

  /**
   * A ZoomControls widget. zoomSeekbar below is a separate SeekBar found under its own id, and the
   * binding does not connect the two in any way.
   */
  @NonNull
  public final ZoomControls zoom;

  @NonNull
  public final SeekBar zoomSeekbar;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView aniGifShot, @NonNull AniImageView aniimgviewRemoveAd,
      @NonNull ImageButton audioControl, @NonNull CardView cardviewGallery,
      @NonNull CardView cardviewPhotoAni, @NonNull ImageButton exposure,
      @NonNull RelativeLayout exposureContainer, @NonNull ImageButton exposureLock,
      @NonNull SeekBar exposureSeekbar, @NonNull TextView exposureSeekbarText,
      @NonNull TextView exposureSeekbarTextBright, @NonNull TextView exposureSeekbarTextDark,
      @NonNull ZoomControls exposureSeekbarZoom, @NonNull SeekBar exposureTimeSeekbar,
      @NonNull TextView exposureTimeSeekbarText, @NonNull SeekBar focusSeekbar,
      @NonNull FrameLayout frameAutoFocus, @NonNull FrameLayout frameCameraChange,
      @NonNull FrameLayout frameFlash, @NonNull FrameLayout frameFlashSelectAuto,
      @NonNull FrameLayout frameFlashSelectOff, @NonNull FrameLayout frameFlashSelectOn,
      @NonNull FrameLayout frameFlashSelected, @NonNull FrameLayout frameFocus,
      @NonNull FrameLayout frameFocusInCircle, @NonNull FrameLayout frameGifShot,
      @NonNull FrameLayout frameGifTime, @NonNull FrameLayout frameMovieRecord,
      @NonNull FrameLayout framePhotoShot, @NonNull FrameLayout frameRoot,
      @NonNull FrameLayout frameTop, @NonNull ImageButton gallery,
      @NonNull GifImageView gifimageviewGallery, @NonNull Button guiAnchor,
      @NonNull ScrollView hideContainer, @NonNull ImageButton imagebtnSetting,
      @NonNull ImageView imageviewFlash, @NonNull ImageView imageviewFlashIco,
      @NonNull ImageView imageviewGallery, @NonNull ImageView imageviewGalleryDefault,
      @NonNull ImageView imageviewGifShot, @NonNull ImageView imageviewGifShotTime,
      @NonNull ImageView imageviewMovieRecord, @NonNull ImageView imageviewPhotoShot,
      @NonNull RelativeLayout isoButtons, @NonNull RelativeLayout isoContainer,
      @NonNull SeekBar isoSeekbar, @NonNull TextView isoSeekbarText, @NonNull TextView isoText,
      @NonNull LinearLayout linearAdmob, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCameraRotate, @NonNull LinearLayout linearFlash,
      @NonNull LinearLayout linearFlashSelect, @NonNull LinearLayout linearFocus,
      @NonNull LinearLayout linearIso, @NonNull LinearLayout linearMode,
      @NonNull LinearLayout linearSelectMode, @NonNull LinearLayout linearSetting,
      @NonNull FrameLayout locker, @NonNull RelativeLayout manualExposureContainer,
      @NonNull RelativeLayout manualWhiteBalanceContainer, @NonNull ImageButton pauseVideo,
      @NonNull ImageButton popup, @NonNull ScrollView popupContainer,
      @NonNull FrameLayout prefsContainer, @NonNull FrameLayout preview,
      @NonNull ImageButton settings, @NonNull ImageButton share,
      @NonNull LinearLayout slidersContainer, @NonNull ImageButton switchCamera,
      @NonNull ImageButton switchVideo, @NonNull ImageButton takePhoto,
      @NonNull ImageButton takePhotoWhenVideoRecording, @NonNull CountdownTextView textviewGifTime,
      @NonNull TextView textviewMode, @NonNull TextView textviewModeDro,
      @NonNull TextView textviewModeHdr, @NonNull TextView textviewModeStd,
      @NonNull TextView textviewRecoding, @NonNull TextView textviewZoom, @NonNull ImageButton trash,
      @NonNull View viewFocusInnerCircle, @NonNull View viewFocusOutCircle,
      @NonNull View viewFocusSemiCircle, @NonNull SeekBar whiteBalanceSeekbar,
      @NonNull TextView whiteBalanceSeekbarText, @NonNull ZoomControls zoom,
      @NonNull SeekBar zoomSeekbar) {
    // Stores references only: each field names the very view object inside the inflated tree, so
    // changing a property through a field changes what is shown. Every assignment runs before the
    // constructor returns, which is what lets all the fields be final.
    this.rootView = rootView;
    this.aniGifShot = aniGifShot;
    this.aniimgviewRemoveAd = aniimgviewRemoveAd;
    this.audioControl = audioControl;
    this.cardviewGallery = cardviewGallery;
    this.cardviewPhotoAni = cardviewPhotoAni;
    this.exposure = exposure;
    this.exposureContainer = exposureContainer;
    this.exposureLock = exposureLock;
    this.exposureSeekbar = exposureSeekbar;
    this.exposureSeekbarText = exposureSeekbarText;
    this.exposureSeekbarTextBright = exposureSeekbarTextBright;
    this.exposureSeekbarTextDark = exposureSeekbarTextDark;
    this.exposureSeekbarZoom = exposureSeekbarZoom;
    this.exposureTimeSeekbar = exposureTimeSeekbar;
    this.exposureTimeSeekbarText = exposureTimeSeekbarText;
    this.focusSeekbar = focusSeekbar;
    this.frameAutoFocus = frameAutoFocus;
    this.frameCameraChange = frameCameraChange;
    this.frameFlash = frameFlash;
    this.frameFlashSelectAuto = frameFlashSelectAuto;
    this.frameFlashSelectOff = frameFlashSelectOff;
    this.frameFlashSelectOn = frameFlashSelectOn;
    this.frameFlashSelected = frameFlashSelected;
    this.frameFocus = frameFocus;
    this.frameFocusInCircle = frameFocusInCircle;
    this.frameGifShot = frameGifShot;
    this.frameGifTime = frameGifTime;
    this.frameMovieRecord = frameMovieRecord;
    this.framePhotoShot = framePhotoShot;
    this.frameRoot = frameRoot;
    this.frameTop = frameTop;
    this.gallery = gallery;
    this.gifimageviewGallery = gifimageviewGallery;
    this.guiAnchor = guiAnchor;
    this.hideContainer = hideContainer;
    this.imagebtnSetting = imagebtnSetting;
    this.imageviewFlash = imageviewFlash;
    this.imageviewFlashIco = imageviewFlashIco;
    this.imageviewGallery = imageviewGallery;
    this.imageviewGalleryDefault = imageviewGalleryDefault;
    this.imageviewGifShot = imageviewGifShot;
    this.imageviewGifShotTime = imageviewGifShotTime;
    this.imageviewMovieRecord = imageviewMovieRecord;
    this.imageviewPhotoShot = imageviewPhotoShot;
    this.isoButtons = isoButtons;
    this.isoContainer = isoContainer;
    this.isoSeekbar = isoSeekbar;
    this.isoSeekbarText = isoSeekbarText;
    this.isoText = isoText;
    this.linearAdmob = linearAdmob;
    this.linearBottom = linearBottom;
    this.linearCameraRotate = linearCameraRotate;
    this.linearFlash = linearFlash;
    this.linearFlashSelect = linearFlashSelect;
    this.linearFocus = linearFocus;
    this.linearIso = linearIso;
    this.linearMode = linearMode;
    this.linearSelectMode = linearSelectMode;
    this.linearSetting = linearSetting;
    this.locker = locker;
    this.manualExposureContainer = manualExposureContainer;
    this.manualWhiteBalanceContainer = manualWhiteBalanceContainer;
    this.pauseVideo = pauseVideo;
    this.popup = popup;
    this.popupContainer = popupContainer;
    this.prefsContainer = prefsContainer;
    this.preview = preview;
    this.settings = settings;
    this.share = share;
    this.slidersContainer = slidersContainer;
    this.switchCamera = switchCamera;
    this.switchVideo = switchVideo;
    this.takePhoto = takePhoto;
    this.takePhotoWhenVideoRecording = takePhotoWhenVideoRecording;
    this.textviewGifTime = textviewGifTime;
    this.textviewMode = textviewMode;
    this.textviewModeDro = textviewModeDro;
    this.textviewModeHdr = textviewModeHdr;
    this.textviewModeStd = textviewModeStd;
    this.textviewRecoding = textviewRecoding;
    this.textviewZoom = textviewZoom;
    this.trash = trash;
    this.viewFocusInnerCircle = viewFocusInnerCircle;
    this.viewFocusOutCircle = viewFocusOutCircle;
    this.viewFocusSemiCircle = viewFocusSemiCircle;
    this.whiteBalanceSeekbar = whiteBalanceSeekbar;
    this.whiteBalanceSeekbarText = whiteBalanceSeekbarText;
    this.zoom = zoom;
    this.zoomSeekbar = zoomSeekbar;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, which Java allows for
   * overrides. Callers get the layout's top view with its concrete type and need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no container from which to build layout
   * parameters, so the root's own layout_width and layout_height attributes are not turned into
   * LayoutParams. The tree is also left detached, and the caller decides where it goes.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main and binds it in one step. parent may be null only when attachToParent
   * is false. With true, parent.addView runs, and a null parent throws NullPointerException before
   * any binding happens.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With a non-null
    // parent and false, the inflater still uses parent to build LayoutParams for the root, but
    // returns the root itself rather than the parent. So root is the layout's top view in both
    // cases and can be handed straight to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching here by hand gives the same placement as letting the inflater attach, since root
      // already carries LayoutParams made from parent. The view is added before bind runs, so if
      // bind then throws, the tree is already attached to parent.
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind; inflate does not
    // catch it.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists, such as one inflated elsewhere. rootView
   * must be a FrameLayout and must contain all 89 ids below. ViewBindings.findChildViewById
   * returns null when rootView is not a ViewGroup, so passing a lone non-group view fails at the
   * first lookup.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the error message after the block.
    int id;
    // Labeled block used as a single exit for failure. Any null lookup breaks out of it and skips
    // both the remaining lookups and the constructor call, while success returns from inside. The
    // label shares its spelling with the String declared after the block, which Java allows
    // because labels and local variables live in separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of id name, not in layout order, so when several views
      // are missing the error names the alphabetically first one. For example, with both
      // exposure_lock and zoom absent, the block stops at exposure_lock, and the message ends in
      // net.sourceforge.ralsario:id/exposure_lock.
      id = R.id.ani_gif_shot;
      // findChildViewById is generic in its return type, so assigning to a typed local inserts a
      // cast. If the view under this id has another class, a ClassCastException is thrown here,
      // not the NullPointerException used for missing views.
      AVLoadingIndicatorView aniGifShot = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The check follows each lookup directly,
      // so id never moves past the first failure.
      if (aniGifShot == null) {
        break missingId;
      }

      id = R.id.aniimgview_remove_ad;
      AniImageView aniimgviewRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (aniimgviewRemoveAd == null) {
        break missingId;
      }

      id = R.id.audio_control;
      ImageButton audioControl = ViewBindings.findChildViewById(rootView, id);
      if (audioControl == null) {
        break missingId;
      }

      id = R.id.cardview_gallery;
      CardView cardviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGallery == null) {
        break missingId;
      }

      id = R.id.cardview_photo_ani;
      CardView cardviewPhotoAni = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPhotoAni == null) {
        break missingId;
      }

      id = R.id.exposure;
      ImageButton exposure = ViewBindings.findChildViewById(rootView, id);
      if (exposure == null) {
        break missingId;
      }

      id = R.id.exposure_container;
      RelativeLayout exposureContainer = ViewBindings.findChildViewById(rootView, id);
      if (exposureContainer == null) {
        break missingId;
      }

      id = R.id.exposure_lock;
      ImageButton exposureLock = ViewBindings.findChildViewById(rootView, id);
      if (exposureLock == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar;
      SeekBar exposureSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbar == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar_text;
      TextView exposureSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbarText == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar_text_bright;
      TextView exposureSeekbarTextBright = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbarTextBright == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar_text_dark;
      TextView exposureSeekbarTextDark = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbarTextDark == null) {
        break missingId;
      }

      id = R.id.exposure_seekbar_zoom;
      ZoomControls exposureSeekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (exposureSeekbarZoom == null) {
        break missingId;
      }

      id = R.id.exposure_time_seekbar;
      SeekBar exposureTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (exposureTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.exposure_time_seekbar_text;
      TextView exposureTimeSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (exposureTimeSeekbarText == null) {
        break missingId;
      }

      id = R.id.focus_seekbar;
      SeekBar focusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (focusSeekbar == null) {
        break missingId;
      }

      id = R.id.frame_auto_focus;
      FrameLayout frameAutoFocus = ViewBindings.findChildViewById(rootView, id);
      if (frameAutoFocus == null) {
        break missingId;
      }

      id = R.id.frame_camera_change;
      FrameLayout frameCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (frameCameraChange == null) {
        break missingId;
      }

      id = R.id.frame_flash;
      FrameLayout frameFlash = ViewBindings.findChildViewById(rootView, id);
      if (frameFlash == null) {
        break missingId;
      }

      id = R.id.frame_flash_select_auto;
      FrameLayout frameFlashSelectAuto = ViewBindings.findChildViewById(rootView, id);
      if (frameFlashSelectAuto == null) {
        break missingId;
      }

      id = R.id.frame_flash_select_off;
      FrameLayout frameFlashSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (frameFlashSelectOff == null) {
        break missingId;
      }

      id = R.id.frame_flash_select_on;
      FrameLayout frameFlashSelectOn = ViewBindings.findChildViewById(rootView, id);
      if (frameFlashSelectOn == null) {
        break missingId;
      }

      id = R.id.frame_flash_selected;
      FrameLayout frameFlashSelected = ViewBindings.findChildViewById(rootView, id);
      if (frameFlashSelected == null) {
        break missingId;
      }

      id = R.id.frame_focus;
      FrameLayout frameFocus = ViewBindings.findChildViewById(rootView, id);
      if (frameFocus == null) {
        break missingId;
      }

      id = R.id.frame_focus_in_circle;
      FrameLayout frameFocusInCircle = ViewBindings.findChildViewById(rootView, id);
      if (frameFocusInCircle == null) {
        break missingId;
      }

      id = R.id.frame_gif_shot;
      FrameLayout frameGifShot = ViewBindings.findChildViewById(rootView, id);
      if (frameGifShot == null) {
        break missingId;
      }

      id = R.id.frame_gif_time;
      FrameLayout frameGifTime = ViewBindings.findChildViewById(rootView, id);
      if (frameGifTime == null) {
        break missingId;
      }

      id = R.id.frame_movie_record;
      FrameLayout frameMovieRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameMovieRecord == null) {
        break missingId;
      }

      id = R.id.frame_photo_shot;
      FrameLayout framePhotoShot = ViewBindings.findChildViewById(rootView, id);
      if (framePhotoShot == null) {
        break missingId;
      }

      // frame_root is looked up among the descendants like any other id. The top view passed in as
      // rootView is never matched, so the layout needs a separate view with this id below its
      // root.
      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gifimageview_gallery;
      GifImageView gifimageviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (gifimageviewGallery == null) {
        break missingId;
      }

      id = R.id.gui_anchor;
      Button guiAnchor = ViewBindings.findChildViewById(rootView, id);
      if (guiAnchor == null) {
        break missingId;
      }

      id = R.id.hide_container;
      ScrollView hideContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideContainer == null) {
        break missingId;
      }

      id = R.id.imagebtn_setting;
      ImageButton imagebtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (imagebtnSetting == null) {
        break missingId;
      }

      id = R.id.imageview_flash;
      ImageView imageviewFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFlash == null) {
        break missingId;
      }

      id = R.id.imageview_flash_ico;
      ImageView imageviewFlashIco = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFlashIco == null) {
        break missingId;
      }

      id = R.id.imageview_gallery;
      ImageView imageviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGallery == null) {
        break missingId;
      }

      id = R.id.imageview_gallery_default;
      ImageView imageviewGalleryDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGalleryDefault == null) {
        break missingId;
      }

      id = R.id.imageview_gif_shot;
      ImageView imageviewGifShot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGifShot == null) {
        break missingId;
      }

      id = R.id.imageview_gif_shot_time;
      ImageView imageviewGifShotTime = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGifShotTime == null) {
        break missingId;
      }

      id = R.id.imageview_movie_record;
      ImageView imageviewMovieRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMovieRecord == null) {
        break missingId;
      }

      id = R.id.imageview_photo_shot;
      ImageView imageviewPhotoShot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPhotoShot == null) {
        break missingId;
      }

      id = R.id.iso_buttons;
      RelativeLayout isoButtons = ViewBindings.findChildViewById(rootView, id);
      if (isoButtons == null) {
        break missingId;
      }

      id = R.id.iso_container;
      RelativeLayout isoContainer = ViewBindings.findChildViewById(rootView, id);
      if (isoContainer == null) {
        break missingId;
      }

      id = R.id.iso_seekbar;
      SeekBar isoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (isoSeekbar == null) {
        break missingId;
      }

      id = R.id.iso_seekbar_text;
      TextView isoSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (isoSeekbarText == null) {
        break missingId;
      }

      id = R.id.iso_text;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.id.linear_admob;
      LinearLayout linearAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linearAdmob == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_camera_rotate;
      LinearLayout linearCameraRotate = ViewBindings.findChildViewById(rootView, id);
      if (linearCameraRotate == null) {
        break missingId;
      }

      id = R.id.linear_flash;
      LinearLayout linearFlash = ViewBindings.findChildViewById(rootView, id);
      if (linearFlash == null) {
        break missingId;
      }

      id = R.id.linear_flash_select;
      LinearLayout linearFlashSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearFlashSelect == null) {
        break missingId;
      }

      id = R.id.linear_focus;
      LinearLayout linearFocus = ViewBindings.findChildViewById(rootView, id);
      if (linearFocus == null) {
        break missingId;
      }

      id = R.id.linear_iso;
      LinearLayout linearIso = ViewBindings.findChildViewById(rootView, id);
      if (linearIso == null) {
        break missingId;
      }

      id = R.id.linear_mode;
      LinearLayout linearMode = ViewBindings.findChildViewById(rootView, id);
      if (linearMode == null) {
        break missingId;
      }

      id = R.id.linear_select_mode;
      LinearLayout linearSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectMode == null) {
        break missingId;
      }

      id = R.id.linear_setting;
      LinearLayout linearSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearSetting == null) {
        break missingId;
      }

      id = R.id.locker;
      FrameLayout locker = ViewBindings.findChildViewById(rootView, id);
      if (locker == null) {
        break missingId;
      }

      id = R.id.manual_exposure_container;
      RelativeLayout manualExposureContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualExposureContainer == null) {
        break missingId;
      }

      id = R.id.manual_white_balance_container;
      RelativeLayout manualWhiteBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualWhiteBalanceContainer == null) {
        break missingId;
      }

      id = R.id.pause_video;
      ImageButton pauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (pauseVideo == null) {
        break missingId;
      }

      id = R.id.popup;
      ImageButton popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popup_container;
      ScrollView popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.prefs_container;
      FrameLayout prefsContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefsContainer == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sliders_container;
      LinearLayout slidersContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidersContainer == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_video;
      ImageButton switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo_when_video_recording;
      ImageButton takePhotoWhenVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoWhenVideoRecording == null) {
        break missingId;
      }

      id = R.id.textview_gif_time;
      CountdownTextView textviewGifTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewGifTime == null) {
        break missingId;
      }

      id = R.id.textview_mode;
      TextView textviewMode = ViewBindings.findChildViewById(rootView, id);
      if (textviewMode == null) {
        break missingId;
      }

      id = R.id.textview_mode_dro;
      TextView textviewModeDro = ViewBindings.findChildViewById(rootView, id);
      if (textviewModeDro == null) {
        break missingId;
      }

      id = R.id.textview_mode_hdr;
      TextView textviewModeHdr = ViewBindings.findChildViewById(rootView, id);
      if (textviewModeHdr == null) {
        break missingId;
      }

      id = R.id.textview_mode_std;
      TextView textviewModeStd = ViewBindings.findChildViewById(rootView, id);
      if (textviewModeStd == null) {
        break missingId;
      }

      id = R.id.textview_recoding;
      TextView textviewRecoding = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecoding == null) {
        break missingId;
      }

      id = R.id.textview_zoom;
      TextView textviewZoom = ViewBindings.findChildViewById(rootView, id);
      if (textviewZoom == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageButton trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.view_focus_inner_circle;
      View viewFocusInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusInnerCircle == null) {
        break missingId;
      }

      id = R.id.view_focus_out_circle;
      View viewFocusOutCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusOutCircle == null) {
        break missingId;
      }

      id = R.id.view_focus_semi_circle;
      View viewFocusSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusSemiCircle == null) {
        break missingId;
      }

      id = R.id.white_balance_seekbar;
      SeekBar whiteBalanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceSeekbar == null) {
        break missingId;
      }

      id = R.id.white_balance_seekbar_text;
      TextView whiteBalanceSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceSeekbarText == null) {
        break missingId;
      }

      id = R.id.zoom;
      ZoomControls zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, id keeps this value but is never read again, because the
      // return below leaves before the error path.
      id = R.id.zoom_seekbar;
      SeekBar zoomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekbar == null) {
        break missingId;
      }

      // Reached only when all 89 lookups returned a view. The cast of rootView to FrameLayout
      // happens here, after every lookup. A tree that has all the ids but a root of another type
      // therefore fails with ClassCastException instead of the missing-view error. The arguments
      // follow the constructor's parameter order one to one.
      return new ActivityMainBinding((FrameLayout) rootView, aniGifShot, aniimgviewRemoveAd,
          audioControl, cardviewGallery, cardviewPhotoAni, exposure, exposureContainer,
          exposureLock, exposureSeekbar, exposureSeekbarText, exposureSeekbarTextBright,
          exposureSeekbarTextDark, exposureSeekbarZoom, exposureTimeSeekbar,
          exposureTimeSeekbarText, focusSeekbar, frameAutoFocus, frameCameraChange, frameFlash,
          frameFlashSelectAuto, frameFlashSelectOff, frameFlashSelectOn, frameFlashSelected,
          frameFocus, frameFocusInCircle, frameGifShot, frameGifTime, frameMovieRecord,
          framePhotoShot, frameRoot, frameTop, gallery, gifimageviewGallery, guiAnchor,
          hideContainer, imagebtnSetting, imageviewFlash, imageviewFlashIco, imageviewGallery,
          imageviewGalleryDefault, imageviewGifShot, imageviewGifShotTime, imageviewMovieRecord,
          imageviewPhotoShot, isoButtons, isoContainer, isoSeekbar, isoSeekbarText, isoText,
          linearAdmob, linearBottom, linearCameraRotate, linearFlash, linearFlashSelect,
          linearFocus, linearIso, linearMode, linearSelectMode, linearSetting, locker,
          manualExposureContainer, manualWhiteBalanceContainer, pauseVideo, popup, popupContainer,
          prefsContainer, preview, settings, share, slidersContainer, switchCamera, switchVideo,
          takePhoto, takePhotoWhenVideoRecording, textviewGifTime, textviewMode, textviewModeDro,
          textviewModeHdr, textviewModeStd, textviewRecoding, textviewZoom, trash,
          viewFocusInnerCircle, viewFocusOutCircle, viewFocusSemiCircle, whiteBalanceSeekbar,
          whiteBalanceSeekbarText, zoom, zoomSeekbar);
    }
    // id still holds the last lookup attempted, which is the one that failed, so the message names
    // that view. getResourceName gives the full form, for example
    // "net.sourceforge.ralsario:id/zoom" for R.id.zoom.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it.
    // Callers see it only at run time, when the layout and this class disagree about an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
