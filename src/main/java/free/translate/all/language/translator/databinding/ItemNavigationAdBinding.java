/*
 * Binds the item_navigation_ad layout to three typed views: an image view and two text views.
 * inflate builds the tree and delegates to bind. bind resolves each view by ID among the root's
 * descendants and throws on the first one it cannot find. The root is kept only for getRoot and is
 * not exposed as a field.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemNavigationAdBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so this layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconNavAd;

  @NonNull
  public final TextView tvAdAttribution;

  /**
   * This is typed as AppCompatTextView, while tvAdAttribution is a plain TextView.
   * findChildViewById takes its type from the variable, so a view of a different class under this
   * ID makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNavAd;

  private ItemNavigationAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconNavAd, @NonNull TextView tvAdAttribution,
      @NonNull AppCompatTextView tvNavAd) {
    this.rootView = rootView;
    this.iconNavAd = iconNavAd;
    this.tvAdAttribution = tvAdAttribution;
    this.tvNavAd = tvNavAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_navigation_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iconNavAd;
      AppCompatImageView iconNavAd = ViewBindings.findChildViewById(rootView, id);
      if (iconNavAd == null) {
        break missingId;
      }

      id = R.id.tvAdAttribution;
      TextView tvAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAttribution == null) {
        break missingId;
      }

      id = R.id.tvNavAd;
      AppCompatTextView tvNavAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNavAd == null) {
        break missingId;
      }

      return new ItemNavigationAdBinding((ConstraintLayout) rootView, iconNavAd, tvAdAttribution,
          tvNavAd);
    }
    // This runs only after a break. getResourceName turns the stored ID into its full name, so a
    // missing tvNavAd gives a message ending in package:id/tvNavAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
