/*
 * Binds layout_sticky_gridview, giving typed access to four frame layouts, a GIF view, two image
 * views, a play button and a progress bar. As in the other bindings, both inflate methods inflate
 * the layout detached and pass it to bind. bind resolves the nine children in the alphabetical
 * order of their ID names and stops at the first one missing by throwing, so a returned binding
 * never has a null field. Unlike layout_one_page, frame_root here is a descendant found by ID, not
 * the root itself.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutStickyGridviewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is distinct from frameRoot, which is found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameClick;

  @NonNull
  public final FrameLayout frameExternalStorage;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final FrameLayout frameSelect;

  @NonNull
  public final GifImageView gifimageviewPhoto;

  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final ImageView imageviewSelectBack;

  @NonNull
  public final ImageButton imgbtnPlay;

  @NonNull
  public final ProgressBar progress;

  private LayoutStickyGridviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameClick, @NonNull FrameLayout frameExternalStorage,
      @NonNull FrameLayout frameRoot, @NonNull FrameLayout frameSelect,
      @NonNull GifImageView gifimageviewPhoto, @NonNull ImageView imageviewPhoto,
      @NonNull ImageView imageviewSelectBack, @NonNull ImageButton imgbtnPlay,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.frameClick = frameClick;
    this.frameExternalStorage = frameExternalStorage;
    this.frameRoot = frameRoot;
    this.frameSelect = frameSelect;
    this.gifimageviewPhoto = gifimageviewPhoto;
    this.imageviewPhoto = imageviewPhoto;
    this.imageviewSelectBack = imageviewSelectBack;
    this.imgbtnPlay = imgbtnPlay;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view is what bind receives; addView below
    // attaches it.
    View root = inflater.inflate(R.layout.layout_sticky_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, and a null result breaks out with id still set, so
    // the code after the block reports the first missing child; if the four frames resolve but
    // gifimageview_photo does not, the later lookups are skipped and the message names
    // gifimageview_photo.
    missingId: {
      id = R.id.frame_click;
      FrameLayout frameClick = ViewBindings.findChildViewById(rootView, id);
      if (frameClick == null) {
        break missingId;
      }

      id = R.id.frame_external_storage;
      FrameLayout frameExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (frameExternalStorage == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so a root that itself carried frame_root would
      // not satisfy this lookup.
      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.frame_select;
      FrameLayout frameSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameSelect == null) {
        break missingId;
      }

      id = R.id.gifimageview_photo;
      GifImageView gifimageviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gifimageviewPhoto == null) {
        break missingId;
      }

      id = R.id.imageview_photo;
      ImageView imageviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPhoto == null) {
        break missingId;
      }

      id = R.id.imageview_select_back;
      ImageView imageviewSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectBack == null) {
        break missingId;
      }

      id = R.id.imgbtn_play;
      ImageButton imgbtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws a ClassCastException here.
      return new LayoutStickyGridviewBinding((FrameLayout) rootView, frameClick,
          frameExternalStorage, frameRoot, frameSelect, gifimageviewPhoto, imageviewPhoto,
          imageviewSelectBack, imgbtnPlay, progress);
    }
    // getResourceName turns the stored int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
