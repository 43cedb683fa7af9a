/*
 * Wraps the item_empty_home_fb layout, whose root is a CardView with no bound children. Both
 * inflate overloads forward to bind, and bind only checks for null and casts; getRoot returns that
 * same CardView.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class ItemEmptyHomeFbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemEmptyHomeFbBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyHomeFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyHomeFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced off here and done by the addView below, so the parent gives only layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_home_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyHomeFbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CardView, otherwise this cast throws a ClassCastException.
    return new ItemEmptyHomeFbBinding((CardView) rootView);
  }
}
