/*
 * Binds the view tree of R.layout.dialog_remove_ad: a LinearLayout root with eight required
 * children, namely an AniImageView, four CardViews, a CheckBox, a FrameLayout and a TextView.
 * inflate creates the tree and forwards the root to bind. bind resolves each child in alphabetical
 * order of field name and stops at the first missing one with a NullPointerException naming it.
 * Otherwise it builds the instance through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.control.AniImageView;

public final class DialogRemoveAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AniImageView aniimgviewRemoveAd;

  /**
   * The four CardView fields are separate lookups of four different ids, so each of them must
   * exist in the layout even if a caller uses only some of them.
   */
  @NonNull
  public final CardView cardviewFacebook;

  @NonNull
  public final CardView cardviewKakao;

  @NonNull
  public final CardView cardviewLine;

  @NonNull
  public final CardView cardviewTwitter;

  @NonNull
  public final CheckBox checkNoShow;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final TextView textviewMsg;

  /**
   * Private; bind calls it only once all eight children are non-null, which is why every public
   * field can be treated as present.
   */
  private DialogRemoveAdBinding(@NonNull LinearLayout rootView,
      @NonNull AniImageView aniimgviewRemoveAd, @NonNull CardView cardviewFacebook,
      @NonNull CardView cardviewKakao, @NonNull CardView cardviewLine,
      @NonNull CardView cardviewTwitter, @NonNull CheckBox checkNoShow,
      @NonNull FrameLayout frameClose, @NonNull TextView textviewMsg) {
    this.rootView = rootView;
    this.aniimgviewRemoveAd = aniimgviewRemoveAd;
    this.cardviewFacebook = cardviewFacebook;
    this.cardviewKakao = cardviewKakao;
    this.cardviewLine = cardviewLine;
    this.cardviewTwitter = cardviewTwitter;
    this.checkNoShow = checkNoShow;
    this.frameClose = frameClose;
    this.textviewMsg = textviewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because an attached inflate returns parent rather than the new root; the
    // manual addView keeps root pointing at the layout's own LinearLayout. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first missing id. For
    // example, a layout without both check_no_show and frame_close reports check_no_show.
    missingId: {
      id = R.id.aniimgview_remove_ad;
      AniImageView aniimgviewRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (aniimgviewRemoveAd == null) {
        break missingId;
      }

      id = R.id.cardview_facebook;
      CardView cardviewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardviewFacebook == null) {
        break missingId;
      }

      id = R.id.cardview_kakao;
      CardView cardviewKakao = ViewBindings.findChildViewById(rootView, id);
      if (cardviewKakao == null) {
        break missingId;
      }

      id = R.id.cardview_line;
      CardView cardviewLine = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLine == null) {
        break missingId;
      }

      id = R.id.cardview_twitter;
      CardView cardviewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTwitter == null) {
        break missingId;
      }

      id = R.id.check_no_show;
      CheckBox checkNoShow = ViewBindings.findChildViewById(rootView, id);
      if (checkNoShow == null) {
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

      // The cast to LinearLayout is the last check, so a root of a different class fails with
      // ClassCastException only after all eight children were found.
      return new DialogRemoveAdBinding((LinearLayout) rootView, aniimgviewRemoveAd,
          cardviewFacebook, cardviewKakao, cardviewLine, cardviewTwitter, checkNoShow, frameClose,
          textviewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
