// Written by hand in the form of the generated view bindings beside it (layout permission_pop_up_small).
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import free.translate.all.language.translator.R;

/**
 * Binding for permission_pop_up_small: a LinearLayout root with two required buttons, cancelbtn
 * and upgrade, both found in bind.
 */
public final class PermissionPopUpSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final Button upgrade;

  /**
   * Private; only bind constructs it, after both buttons are found.
   */
  private PermissionPopUpSmallBinding(@NonNull LinearLayout rootView, @NonNull Button cancelbtn, @NonNull Button upgrade) {
    this.rootView = rootView;
    this.cancelbtn = cancelbtn;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionPopUpSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionPopUpSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so the returned root is the
    // layout's own view; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.permission_pop_up_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionPopUpSmallBinding bind(@NonNull View rootView) {
    int id;
    // cancelbtn is checked first, so if both buttons are absent the error names cancelbtn.
    missingId: {
      id = R.id.cancelbtn;
      Button cancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = R.id.upgrade;
      Button upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new PermissionPopUpSmallBinding((LinearLayout) rootView, cancelbtn, upgrade);
    }
    // Turns the failing id into its resource name for the error message; bind throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
