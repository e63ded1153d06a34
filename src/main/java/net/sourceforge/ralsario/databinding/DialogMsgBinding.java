/*
 * Wraps a view tree inflated from R.layout.dialog_msg, whose root is a FrameLayout, and holds
 * typed references to its seven required children: three buttons, two linear layouts and two text
 * views. Callers either go through inflate, which inflates the layout and hands the root to bind,
 * or call bind directly on a tree they already have. bind looks up every child in alphabetical
 * order of field name. It then either returns a fully populated instance or throws, so a caller
 * never receives one with a null field.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOk2;

  @NonNull
  public final LinearLayout linearlayoutOk;

  @NonNull
  public final LinearLayout linearlayoutOkcancel;

  @NonNull
  public final TextView textviewMsg;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so bind is its only caller, and bind reaches it only after every lookup has returned
   * non-null.
   */
  private DialogMsgBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnOk2, @NonNull LinearLayout linearlayoutOk,
      @NonNull LinearLayout linearlayoutOkcancel, @NonNull TextView textviewMsg,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnOk2 = btnOk2;
    this.linearlayoutOk = linearlayoutOk;
    this.linearlayoutOkcancel = linearlayoutOkcancel;
    this.textviewMsg = textviewMsg;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because an attached inflate returns parent rather than
    // the new root, which bind would then cast and search wrongly. Here parent only supplies
    // layout parameters. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id names the
    // first missing view. For example, if btn_ok and textview_title are both absent, the message
    // names btn_ok, and textview_title is only reported once btn_ok exists.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok2;
      Button btnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk2 == null) {
        break missingId;
      }

      id = R.id.linearlayout_ok;
      LinearLayout linearlayoutOk = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutOk == null) {
        break missingId;
      }

      id = R.id.linearlayout_okcancel;
      LinearLayout linearlayoutOkcancel = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutOkcancel == null) {
        break missingId;
      }

      id = R.id.textview_msg;
      TextView textviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsg == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all seven
      // children were found, because the root's class is checked only after the children.
      return new DialogMsgBinding((FrameLayout) rootView, btnCancel, btnOk, btnOk2, linearlayoutOk,
          linearlayoutOkcancel, textviewMsg, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
