/*
 * Gives typed, non-null references to the views of the dlg_rating_banner layout: a header label, a
 * description label, a rating bar, a pointer image, cancel and exit buttons and a description text
 * view. Callers get an instance either from inflate, which builds the layout and then calls bind,
 * or from bind on a view tree that already exists. bind looks up every child by ID and either
 * returns a binding holding all seven views or throws, so a returned instance never has a null
 * field. The root must be a RelativeLayout, because bind casts it to one.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.util.SimpleRatingBar;

public final class DlgRatingBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelHeader;

  /**
   * The layout must declare this app's SimpleRatingBar under the ratingBar ID, or the assignment
   * in bind fails with ClassCastException before the null check runs.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvEDDescription;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private DlgRatingBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnExit,
      @NonNull ImageView ivPointer, @NonNull TextView labelDescription,
      @NonNull TextView labelHeader, @NonNull SimpleRatingBar ratingBar,
      @NonNull AppCompatTextView tvEDDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.ivPointer = ivPointer;
    this.labelDescription = labelDescription;
    this.labelHeader = labelHeader;
    this.ratingBar = ratingBar;
    this.tvEDDescription = tvEDDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, so this form suits callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies layout parameters; addView does the
    // attaching below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_rating_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRatingBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup, so a break leaves id at the first
    // absent view in this order, and later views are not searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvEDDescription;
      AppCompatTextView tvEDDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEDDescription == null) {
        break missingId;
      }

      return new DlgRatingBannerBinding((RelativeLayout) rootView, btnCancel, btnExit, ivPointer,
          labelDescription, labelHeader, ratingBar, tvEDDescription);
    }
    // getResourceName returns the full package:id/name form, so a layout without ratingBar gives a
    // message ending in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
