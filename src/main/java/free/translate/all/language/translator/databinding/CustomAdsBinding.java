/*
 * Inflates the custom_ads layout and wraps its ConstraintLayout root together with one required
 * TextView. bind finds that view by id and fails with NullPointerException if the layout lacks it.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class CustomAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView18;

  private CustomAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ads, parent, false);
    // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdsBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for the id, and returns null rather than throwing when it is
    // absent.
    TextView textView18 = ViewBindings.findChildViewById(rootView, R.id.textView18);
    if (textView18 == null) {
      // The resource name is looked up only on failure, so the message names the missing id
      // instead of showing a bare integer.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.textView18)));
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new CustomAdsBinding((ConstraintLayout) rootView, textView18);
  }
}
