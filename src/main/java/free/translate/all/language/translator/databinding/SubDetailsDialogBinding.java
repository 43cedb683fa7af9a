/*
 * Binds the sub_details_dialog layout, a ConstraintLayout root holding three TextViews: okTextID,
 * payAndSubDesTextID and paymentAndSubTextID. inflate creates the layout, optionally attaches it
 * to a parent and passes the root to bind. bind looks up the three views in that order and throws
 * on the first one missing. A returned binding therefore always holds all three.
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

public final class SubDetailsDialogBinding implements ViewBinding {
  /**
   * The root view passed to bind, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okTextID;

  @NonNull
  public final TextView payAndSubDesTextID;

  @NonNull
  public final TextView paymentAndSubTextID;

  /**
   * Private; only bind constructs instances, and only after all three lookups have returned
   * non-null views.
   */
  private SubDetailsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okTextID,
      @NonNull TextView payAndSubDesTextID, @NonNull TextView paymentAndSubTextID) {
    this.rootView = rootView;
    this.okTextID = okTextID;
    this.payAndSubDesTextID = payAndSubDesTextID;
    this.paymentAndSubTextID = paymentAndSubTextID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root; passing parent still gives the
    // root layout params suited to it.
    View root = inflater.inflate(R.layout.sub_details_dialog, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubDetailsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each ID is recorded before its lookup, so after a break id names the view that failed. Views
    // later in the order are not checked, so only the first missing one is reported.
    missingId: {
      id = R.id.okTextID;
      TextView okTextID = ViewBindings.findChildViewById(rootView, id);
      if (okTextID == null) {
        break missingId;
      }

      id = R.id.payAndSubDesTextID;
      TextView payAndSubDesTextID = ViewBindings.findChildViewById(rootView, id);
      if (payAndSubDesTextID == null) {
        break missingId;
      }

      id = R.id.paymentAndSubTextID;
      TextView paymentAndSubTextID = ViewBindings.findChildViewById(rootView, id);
      if (paymentAndSubTextID == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new SubDetailsDialogBinding((ConstraintLayout) rootView, okTextID, payAndSubDesTextID,
          paymentAndSubTextID);
    }
    // Example: if okTextID exists but payAndSubDesTextID does not, the second lookup breaks. The
    // message then names payAndSubDesTextID, and paymentAndSubTextID is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
