/*
 * Wraps the item_history_empty_fb_ad layout, a ConstraintLayout root with no bound children. Both
 * inflate overloads end in bind, which rejects null and casts; getRoot then returns that root
 * unchanged.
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

public final class ItemHistoryEmptyFbAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHistoryEmptyFbAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryEmptyFbAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryEmptyFbAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent supplies only layout params; attaching happens below
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_empty_fb_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryEmptyFbAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemHistoryEmptyFbAdBinding((ConstraintLayout) rootView);
  }
}
