/*
 * Binds layout_sticky_grid_header, whose LinearLayout root must contain one date TextView. Both
 * inflate methods inflate the layout detached and hand the root to bind. bind looks up the
 * TextView and throws if it is absent, so every binding holds both views.
 */
package net.sourceforge.ralsario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.sourceforge.ralsario.R;

public final class LayoutStickyGridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewDate;

  private LayoutStickyGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewDate) {
    this.rootView = rootView;
    this.textviewDate = textviewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated view, not the parent, is returned and bound; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.layout_sticky_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyGridHeaderBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single check is enough; if it is missing, the
    // NullPointerException names it, as in "<package>:id/textview_date".
    TextView textviewDate = ViewBindings.findChildViewById(rootView, R.id.textview_date);
    if (textviewDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textview_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the layout's top element is not a LinearLayout.
    return new LayoutStickyGridHeaderBinding((LinearLayout) rootView, textviewDate);
  }
}
