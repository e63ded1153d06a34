/*
 * Binds the dialog_icon_msg layout, rooted at a LinearLayout, to three typed fields: the app's
 * AniImageView, a close FrameLayout and a message TextView. inflate creates the layout and passes
 * its root to bind. bind resolves the children in that order and throws NullPointerException
 * naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.control.AniImageView;

public final class DialogIconMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dialog_icon_msg layout must declare this exact AniImageView class at this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AniImageView aniimgview;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final TextView textviewMsg;

  private DialogIconMsgBinding(@NonNull LinearLayout rootView, @NonNull AniImageView aniimgview,
      @NonNull FrameLayout frameClose, @NonNull TextView textviewMsg) {
    this.rootView = rootView;
    this.aniimgview = aniimgview;
    this.frameClose = frameClose;
    this.textviewMsg = textviewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead, which needs
    // a non-null parent when attachment is requested.
    View root = inflater.inflate(R.layout.dialog_icon_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, only aniimgview, the first of
      // them, is reported.
      id = R.id.aniimgview;
      AniImageView aniimgview = ViewBindings.findChildViewById(rootView, id);
      if (aniimgview == null) {
        break missingId;
      }

      id = R.id.frame_close;
      FrameLayout frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.textview_msg;
      TextView textviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsg == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires a LinearLayout root.
      return new DialogIconMsgBinding((LinearLayout) rootView, aniimgview, frameClose,
          textviewMsg);
    }
    // Uses the id left by the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
