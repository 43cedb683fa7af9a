/*
 * Wraps the item_home_inside_fb_native layout, a ConstraintLayout root exposing no child views.
 * Both inflate overloads forward to bind, which rejects null and casts the root; getRoot returns
 * the same view that was bound.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class ItemHomeInsideFbNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeInsideFbNativeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInsideFbNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInsideFbNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent contributes only layout params; the addView below
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_inside_fb_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInsideFbNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other view type throws a ClassCastException.
    return new ItemHomeInsideFbNativeBinding((ConstraintLayout) rootView);
  }
}
