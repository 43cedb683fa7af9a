/*
 * Inflates the content_nav_dummmy layout and wraps its root ConstraintLayout without exposing any
 * child views. Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ContentNavDummmyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNavDummmyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavDummmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavDummmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params, while the
    // actual adding happens below.
    View root = inflater.inflate(R.layout.content_nav_dummmy, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavDummmyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ContentNavDummmyBinding((ConstraintLayout) rootView);
  }
}
