// Written by hand in the form of the generated view bindings beside it (layout item_language2).
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import free.translate.all.language.translator.R;

/**
 * Binds item_language2, a ConstraintLayout row with a flag image, a selection image and two text
 * views for the language name and its native name.
 */
public final class ItemLanguage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNativeName;

  /**
   * Private, so instances come only from bind once all four children were found.
   */
  private ItemLanguage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag, @NonNull ImageView ivSelection, @NonNull TextView tvName, @NonNull TextView tvNativeName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelection = ivSelection;
    this.tvName = tvName;
    this.tvNativeName = tvNativeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row root get layout params that fit it; attachToParent is handled by
    // addView below instead of by the inflater.
    View root = inflater.inflate(R.layout.item_language2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguage2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it is the ID of the first missing child.
    int id;
    // Lookups run in order ivFlag, ivSelection, tvName, tvNativeName; a miss leaves the block and
    // skips the rest.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNativeName;
      TextView tvNativeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeName == null) {
        break missingId;
      }

      // All four were found; the cast throws ClassCastException if the row root is not a
      // ConstraintLayout.
      return new ItemLanguage2Binding((ConstraintLayout) rootView, ivFlag, ivSelection, tvName, tvNativeName);
    }
    // Example: without tvNativeName, id is R.id.tvNativeName here and the message ends with
    // package:id/tvNativeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
