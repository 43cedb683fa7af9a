/*
 * Wraps the item_home_inside_fb_native_1 layout, a ConstraintLayout root with no bound children.
 * Both inflate overloads forward to bind, which only rejects null and casts the root; getRoot
 * hands back that same view.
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

public final class ItemHomeInsideFbNative1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeInsideFbNative1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInsideFbNative1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInsideFbNative1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here is used only to compute layout params; the optional addView below does the
    // attaching, so a null parent with attachToParent=true throws.
    View root = inflater.inflate(R.layout.item_home_inside_fb_native_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInsideFbNative1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root, otherwise it throws a ClassCastException.
    return new ItemHomeInsideFbNative1Binding((ConstraintLayout) rootView);
  }
}
