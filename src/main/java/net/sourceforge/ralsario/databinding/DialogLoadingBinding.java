/*
 * Binds the dialog_loading layout, a LinearLayout root holding a ProgressBar and a message
 * TextView. inflate creates the layout and hands its root to bind. bind resolves both children and
 * returns a binding only when both exist; otherwise it throws NullPointerException naming the
 * missing id.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and never null once built, because the constructor runs only after the lookup for this
   * field succeeds.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textviewMsg;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull TextView textviewMsg) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.textviewMsg = textviewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches the root separately when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only progressBar1 is reported, because the block exits on
      // the first failure.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.textview_msg;
      TextView textviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the dialog_loading root
      // is another type.
      return new DialogLoadingBinding((LinearLayout) rootView, progressBar1, textviewMsg);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
