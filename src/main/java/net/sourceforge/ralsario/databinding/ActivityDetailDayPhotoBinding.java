/*
 * Holds typed references to the views of the activity_detail_day_photo layout, whose root must be
 * a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up ten child ids in a fixed order and builds the object only when all ten are found. The first
 * missing id stops the lookups and ends in a NullPointerException that names the resource, so a
 * partial binding is never returned.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

public final class ActivityDetailDayPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose override narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup returned a non-null view.
   */
  @NonNull
  public final FrameLayout frameFloatbtnArea;

  @NonNull
  public final FrameLayout frameFloatbtnColcnt;

  @NonNull
  public final FrameLayout frameFloatbtnDelete;

  @NonNull
  public final FrameLayout frameFloatbtnOff;

  @NonNull
  public final FrameLayout frameFloatbtnSelectMode;

  @NonNull
  public final FrameLayout frameFloatbtnShare;

  @NonNull
  public final FrameLayout frameFloatbtnWallpaper;

  @NonNull
  public final LinearLayout linearAdmob;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textviewColcnt;

  private ActivityDetailDayPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFloatbtnArea, @NonNull FrameLayout frameFloatbtnColcnt,
      @NonNull FrameLayout frameFloatbtnDelete, @NonNull FrameLayout frameFloatbtnOff,
      @NonNull FrameLayout frameFloatbtnSelectMode, @NonNull FrameLayout frameFloatbtnShare,
      @NonNull FrameLayout frameFloatbtnWallpaper, @NonNull LinearLayout linearAdmob,
      @NonNull RecyclerView recycler, @NonNull TextView textviewColcnt) {
    this.rootView = rootView;
    this.frameFloatbtnArea = frameFloatbtnArea;
    this.frameFloatbtnColcnt = frameFloatbtnColcnt;
    this.frameFloatbtnDelete = frameFloatbtnDelete;
    this.frameFloatbtnOff = frameFloatbtnOff;
    this.frameFloatbtnSelectMode = frameFloatbtnSelectMode;
    this.frameFloatbtnShare = frameFloatbtnShare;
    this.frameFloatbtnWallpaper = frameFloatbtnWallpaper;
    this.linearAdmob = linearAdmob;
    this.recycler = recycler;
    this.textviewColcnt = textviewColcnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailDayPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDayPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root separately when asked. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_detail_day_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing id still throws even after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailDayPhotoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.frame_floatbtn_area;
      FrameLayout frameFloatbtnArea = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnArea == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_colcnt;
      FrameLayout frameFloatbtnColcnt = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnColcnt == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_delete;
      FrameLayout frameFloatbtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnDelete == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_off;
      FrameLayout frameFloatbtnOff = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnOff == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_select_mode;
      FrameLayout frameFloatbtnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnSelectMode == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_share;
      FrameLayout frameFloatbtnShare = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnShare == null) {
        break missingId;
      }

      id = R.id.frame_floatbtn_wallpaper;
      FrameLayout frameFloatbtnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (frameFloatbtnWallpaper == null) {
        break missingId;
      }

      id = R.id.linear_admob;
      LinearLayout linearAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linearAdmob == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textview_colcnt;
      TextView textviewColcnt = ViewBindings.findChildViewById(rootView, id);
      if (textviewColcnt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityDetailDayPhotoBinding((LinearLayout) rootView, frameFloatbtnArea,
          frameFloatbtnColcnt, frameFloatbtnDelete, frameFloatbtnOff, frameFloatbtnSelectMode,
          frameFloatbtnShare, frameFloatbtnWallpaper, linearAdmob, recycler, textviewColcnt);
    }
    // getResourceName turns the integer id into the full package:type/entry name, so the message
    // shows which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
