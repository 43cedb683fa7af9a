/*
 * Binds the spinner_layout layout: a RelativeLayout root containing one MySpinner with ID
 * spinnerfromIn. inflate creates the layout and hands its root to bind. bind finds the spinner by
 * ID and throws if it is absent, so a returned binding always holds it.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.customViews.MySpinner;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MySpinner, so the view with this ID in the layout must be of that class for the typed lookup
   * to hold.
   */
  @NonNull
  public final MySpinner spinnerfromIn;

  private SpinnerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MySpinner spinnerfromIn) {
    this.rootView = rootView;
    this.spinnerfromIn = spinnerfromIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root itself is returned. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the view if it is missing.
    int id;
    // With a single lookup, a break here always means spinnerfromIn was not found, and id already
    // holds its ID.
    missingId: {
      id = R.id.spinnerfromIn;
      MySpinner spinnerfromIn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerfromIn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new SpinnerLayoutBinding((RelativeLayout) rootView, spinnerfromIn);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names
    // spinnerfromIn rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
