/*
 * Binds the spinner_layout_to layout: a RelativeLayout root holding one MySpinner with ID
 * spinnerfromTo. It mirrors SpinnerLayoutBinding except for the layout and spinner ID. inflate
 * creates the root and passes it to bind. bind resolves the spinner and throws a
 * NullPointerException naming its ID if it is missing.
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

public final class SpinnerLayoutToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID spinnerfromTo; the layout must declare that view as a MySpinner.
   */
  @NonNull
  public final MySpinner spinnerfromTo;

  private SpinnerLayoutToBinding(@NonNull RelativeLayout rootView,
      @NonNull MySpinner spinnerfromTo) {
    this.rootView = rootView;
    this.spinnerfromTo = spinnerfromTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as the layout root instead of parent.
    // Attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_layout_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutToBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the view if it is missing.
    int id;
    // id is set before the only lookup, so a break leaves it pointing at spinnerfromTo for the
    // message below.
    missingId: {
      id = R.id.spinnerfromTo;
      MySpinner spinnerfromTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerfromTo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SpinnerLayoutToBinding((RelativeLayout) rootView, spinnerfromTo);
    }
    // Example: a root without spinnerfromTo reaches this line, and the exception text ends with
    // that view's resource name in package:id/spinnerfromTo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
