/*
 * Binds the cell_hor_photo layout, whose root FrameLayout is also exposed as frameImage, so the
 * same view is reachable through both getRoot and that field. bind looks up the three children, a
 * GifImageView and two ImageViews, and throws NullPointerException naming the first one it cannot
 * find.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

import pl.droidsonroids.gif.GifImageView;

public final class CellHorPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final GifImageView gifimageview;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageviewMovie;

  private CellHorPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameImage,
      @NonNull GifImageView gifimageview, @NonNull ImageView imageview,
      @NonNull ImageView imageviewMovie) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.gifimageview = gifimageview;
    this.imageview = imageview;
    this.imageviewMovie = imageviewMovie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the root is added to parent by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cell_hor_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHorPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The root cast to FrameLayout happens before any lookup, so a root of another type throws
    // ClassCastException before any child id is checked.
    missingId: {
      // The root view itself is the frame_image element.
      FrameLayout frameImage = (FrameLayout) rootView;

      // id is first set here, so a failure can only come from one of the three child lookups; the
      // root's own id is never searched for.
      id = R.id.gifimageview;
      GifImageView gifimageview = ViewBindings.findChildViewById(rootView, id);
      if (gifimageview == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_movie;
      ImageView imageviewMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMovie == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as frameImage.
      return new CellHorPhotoBinding((FrameLayout) rootView, frameImage, gifimageview, imageview,
          imageviewMovie);
    }
    // Reports the full resource name of whichever of the three child ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
