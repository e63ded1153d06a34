/*
 * Binds rvp_fragment_container, whose only bound view is its FrameLayout root, exposed both
 * through getRoot and as rvpFragmentContainer. inflate goes through bind as in the other bindings,
 * but bind does no child lookups. It therefore cannot fail on a missing view, only on a null root
 * or one that is not a FrameLayout.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.sourceforge.ralsario.R;

public final class RvpFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rvpFragmentContainer;

  private RvpFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rvpFragmentContainer) {
    this.rootView = rootView;
    this.rvpFragmentContainer = rvpFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvpFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvpFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the new view, not the parent, is passed to bind; addView attaches
    // it when requested.
    View root = inflater.inflate(R.layout.rvp_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvpFragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one object, and the cast throws a ClassCastException
    // for any other view type.
    FrameLayout rvpFragmentContainer = (FrameLayout) rootView;

    return new RvpFragmentContainerBinding((FrameLayout) rootView, rvpFragmentContainer);
  }
}
