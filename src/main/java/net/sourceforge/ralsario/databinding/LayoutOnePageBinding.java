/*
 * Wraps layout_one_page so callers get typed references to its root frame, a GIF view, an image
 * view, a play button and a progress bar. Both inflate methods inflate the layout detached and
 * pass the result to bind, which can also take a view that is already inflated. bind looks up the
 * four children by ID in a fixed order and throws on the first one that is absent, so a returned
 * binding never holds a null field.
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

public final class LayoutOnePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final GifImageView gifimageviewPhoto;

  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final ImageButton imgbtnPlay;

  @NonNull
  public final ProgressBar progress;

  private LayoutOnePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot,
      @NonNull GifImageView gifimageviewPhoto, @NonNull ImageView imageviewPhoto,
      @NonNull ImageButton imgbtnPlay, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.gifimageviewPhoto = gifimageviewPhoto;
    this.imageviewPhoto = imageviewPhoto;
    this.imgbtnPlay = imgbtnPlay;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value, where true would return the
    // parent; the parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_one_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnePageBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout frameRoot = (FrameLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; with
    // gifimageview_photo found but imageview_photo absent, the message ends in
    // "<package>:id/imageview_photo".
    missingId: {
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

      return new LayoutOnePageBinding((FrameLayout) rootView, frameRoot, gifimageviewPhoto,
          imageviewPhoto, imgbtnPlay, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
