/*
 * Binds the item_drawer_auto_clipboard layout, a ConstraintLayout root with a single
 * SwitchMaterial child. Callers inflate through the overloads, which forward to bind, or call bind
 * on an existing view. bind throws if the switch is not found, so a returned binding always has a
 * usable switchMaterial.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import free.translate.all.language.translator.R;

public final class ItemDrawerAutoClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  private ItemDrawerAutoClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchMaterial) {
    this.rootView = rootView;
    this.switchMaterial = switchMaterial;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerAutoClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerAutoClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params here; attaching happens separately below, so
    // attachToParent=true with a null parent throws.
    View root = inflater.inflate(R.layout.item_drawer_auto_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerAutoClipboardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // There is only one required view, so a break here always leaves id equal to
      // R.id.switchMaterial.
      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new ItemDrawerAutoClipboardBinding((ConstraintLayout) rootView, switchMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
