/*
 * Binds a layout whose root is a ConstraintLayout and exposes no child views, so the binding holds
 * only that root. inflate builds R.layout.fragment_main_paywal and passes it to bind, which checks
 * for null and casts.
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

public final class FragmentMainPaywalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private so that instances come only from bind.
   */
  private FragmentMainPaywalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPaywalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPaywalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. Adding it to parent is done by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_paywal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPaywalBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails with the message "rootView"
    // instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentMainPaywalBinding((ConstraintLayout) rootView);
  }
}
