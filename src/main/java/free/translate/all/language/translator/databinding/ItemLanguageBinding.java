// Written by hand in the form of the generated view bindings beside it (layout item_language).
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
 * Binds item_language, a ConstraintLayout row with a flag image, a selection image, a country name
 * text and a language name text.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind found all four children.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag, @NonNull ImageView ivSelection, @NonNull TextView tvCountryName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelection = ivSelection;
    this.tvCountryName = tvCountryName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the row is left unattached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the row is attached by addView below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error after the block names the child that was
    // missing.
    int id;
    // Lookups run in order ivFlag, ivSelection, tvCountryName, tvName; the first miss breaks out
    // and skips the rest.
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

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four were found; the cast throws ClassCastException if the root of the row is not a
      // ConstraintLayout.
      return new ItemLanguageBinding((ConstraintLayout) rootView, ivFlag, ivSelection, tvCountryName, tvName);
    }
    // Example: without tvCountryName, id holds R.id.tvCountryName here and the message ends with
    // package:id/tvCountryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
