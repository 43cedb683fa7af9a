/*
 * Inflates the custom_menu_item layout and wraps its RelativeLayout root together with the
 * spinnerC Spinner. bind must find that spinner by id, and it throws NullPointerException naming
 * the id when the spinner is missing.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class CustomMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner spinnerC;

  private CustomMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull Spinner spinnerC) {
    this.rootView = rootView;
    this.spinnerC = spinnerC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_menu_item, parent, false);
    // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuItemBinding bind(@NonNull View rootView) {
    // Returns null instead of throwing when no child carries the id, so the check below is the
    // only guard.
    Spinner spinnerC = ViewBindings.findChildViewById(rootView, R.id.spinnerC);
    if (spinnerC == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.spinnerC)));
    }
    // A view found under spinnerC that is not a Spinner, or a root that is not a RelativeLayout,
    // fails with ClassCastException.
    return new CustomMenuItemBinding((RelativeLayout) rootView, spinnerC);
  }
}
