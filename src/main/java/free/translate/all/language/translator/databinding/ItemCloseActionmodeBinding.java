/*
 * Binds item_close_actionmode, a layout made of a single ImageView, so there are no children to
 * search for. bind checks rootView for null itself and exposes the root both through getRoot and
 * as actionModeCloseButton.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class ItemCloseActionmodeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, stored under the root's id name.
   */
  @NonNull
  public final ImageView actionModeCloseButton;

  private ItemCloseActionmodeBinding(@NonNull ImageView rootView,
      @NonNull ImageView actionModeCloseButton) {
    this.rootView = rootView;
    this.actionModeCloseButton = actionModeCloseButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseActionmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseActionmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_close_actionmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseActionmodeBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail, so the only checks are this null test and the
    // cast below, which throws ClassCastException for a root that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView actionModeCloseButton = (ImageView) rootView;

    return new ItemCloseActionmodeBinding((ImageView) rootView, actionModeCloseButton);
  }
}
