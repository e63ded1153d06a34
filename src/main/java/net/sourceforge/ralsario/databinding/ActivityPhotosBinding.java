/*
 * Gives typed access to the views of the activity_photos layout, rooted at a RelativeLayout.
 * inflate creates the layout and delegates to bind. bind resolves twelve child ids one after
 * another and returns a binding only when every one is present. recycler is typed as the library's
 * RecyclerViewPager while recyclerHorPhoto is a plain RecyclerView, so the layout must declare
 * those exact classes at those ids, or the assignment in bind throws ClassCastException.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import net.sourceforge.ralsario.R;

public final class ActivityPhotosBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it as a RelativeLayout instead of
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All twelve public fields are final and non-null once built, because the private constructor is
   * reached only after every lookup in bind succeeds.
   */
  @NonNull
  public final FrameLayout frameDate;

  @NonNull
  public final FrameLayout frameName;

  @NonNull
  public final FrameLayout framePage;

  @NonNull
  public final ImageButton imgbtnFullscreen;

  @NonNull
  public final ImageButton imgbtnShare;

  @NonNull
  public final LinearLayout linearAdmob;

  @NonNull
  public final LinearLayout linearSmallPhotoArea;

  @NonNull
  public final RecyclerViewPager recycler;

  @NonNull
  public final RecyclerView recyclerHorPhoto;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewPage;

  private ActivityPhotosBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameDate,
      @NonNull FrameLayout frameName, @NonNull FrameLayout framePage,
      @NonNull ImageButton imgbtnFullscreen, @NonNull ImageButton imgbtnShare,
      @NonNull LinearLayout linearAdmob, @NonNull LinearLayout linearSmallPhotoArea,
      @NonNull RecyclerViewPager recycler, @NonNull RecyclerView recyclerHorPhoto,
      @NonNull TextView textviewDate, @NonNull TextView textviewName,
      @NonNull TextView textviewPage) {
    this.rootView = rootView;
    this.frameDate = frameDate;
    this.frameName = frameName;
    this.framePage = framePage;
    this.imgbtnFullscreen = imgbtnFullscreen;
    this.imgbtnShare = imgbtnShare;
    this.linearAdmob = linearAdmob;
    this.linearSmallPhotoArea = linearSmallPhotoArea;
    this.recycler = recycler;
    this.recyclerHorPhoto = recyclerHorPhoto;
    this.textviewDate = textviewDate;
    this.textviewName = textviewName;
    this.textviewPage = textviewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is done below with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attachment, so a layout missing a view can leave the root added
    // to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path always reports the id whose search
    // returned null.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception, and it skips
    // every later lookup.
    missingId: {
      id = R.id.frame_date;
      FrameLayout frameDate = ViewBindings.findChildViewById(rootView, id);
      if (frameDate == null) {
        break missingId;
      }

      id = R.id.frame_name;
      FrameLayout frameName = ViewBindings.findChildViewById(rootView, id);
      if (frameName == null) {
        break missingId;
      }

      id = R.id.frame_page;
      FrameLayout framePage = ViewBindings.findChildViewById(rootView, id);
      if (framePage == null) {
        break missingId;
      }

      id = R.id.imgbtn_fullscreen;
      ImageButton imgbtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnFullscreen == null) {
        break missingId;
      }

      id = R.id.imgbtn_share;
      ImageButton imgbtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnShare == null) {
        break missingId;
      }

      id = R.id.linear_admob;
      LinearLayout linearAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linearAdmob == null) {
        break missingId;
      }

      id = R.id.linear_small_photo_area;
      LinearLayout linearSmallPhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (linearSmallPhotoArea == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findChildViewById casts to the declared type. If the view at this id is some other
      // RecyclerView subclass, a ClassCastException is thrown here instead of the missing-view
      // exception.
      RecyclerViewPager recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_hor_photo;
      RecyclerView recyclerHorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHorPhoto == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_page;
      TextView textviewPage = ViewBindings.findChildViewById(rootView, id);
      if (textviewPage == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded. The cast requires the root of
      // activity_photos to be a RelativeLayout.
      return new ActivityPhotosBinding((RelativeLayout) rootView, frameDate, frameName, framePage,
          imgbtnFullscreen, imgbtnShare, linearAdmob, linearSmallPhotoArea, recycler,
          recyclerHorPhoto, textviewDate, textviewName, textviewPage);
    }
    // Converts the failing integer id to its full resource name, so the message identifies the
    // view, for example its textview_page entry, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
