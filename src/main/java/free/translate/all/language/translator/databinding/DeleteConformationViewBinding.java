/*
 * Inflates the delete_conformation_view layout and wraps its RelativeLayout root with a cancel
 * button, a delete button and a description TextView. bind finds the three views by id in that
 * order. If one is missing, it builds the missing view's resource name and throws
 * NullPointerException before any binding exists.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class DeleteConformationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only holds the button; click handling is attached by whoever uses this binding.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView etDeleteDescription;

  private DeleteConformationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull TextView etDeleteDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.etDeleteDescription = etDeleteDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_conformation_view, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConformationViewBinding bind(@NonNull View view) {
    // Returns null instead of throwing when no child has the id, so each lookup is followed by its
    // own check.
    Button btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
    if (btnCancel == null) {
      // Resolved only on the failure path; the full resource name makes the thrown message point
      // at the exact view.
      String missingId = view.getResources().getResourceName(R.id.btnCancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete);
    if (btnDelete == null) {
      String missingId = view.getResources().getResourceName(R.id.btnDelete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Typed as TextView, so an EditText or any other TextView subclass with this id is accepted.
    TextView etDeleteDescription = ViewBindings.findChildViewById(view, R.id.etDeleteDescription);
    if (etDeleteDescription == null) {
      String missingId = view.getResources().getResourceName(R.id.etDeleteDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new DeleteConformationViewBinding((RelativeLayout) view, btnCancel, btnDelete,
        etDeleteDescription);
  }
}
