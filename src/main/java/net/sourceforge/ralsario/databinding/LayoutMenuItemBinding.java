/*
 * Binds R.layout.layout_menu_item, whose root is itself an OptionItemView; with no child ids to
 * resolve, bind only checks for null and casts.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.kareluo.ui.OptionItemView;

import net.sourceforge.ralsario.R;

public final class LayoutMenuItemBinding implements ViewBinding {
  @NonNull
  private final OptionItemView rootView;

  private LayoutMenuItemBinding(@NonNull OptionItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so without this check a null root would
    // pass the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view class other than OptionItemView.
    return new LayoutMenuItemBinding((OptionItemView) rootView);
  }
}
