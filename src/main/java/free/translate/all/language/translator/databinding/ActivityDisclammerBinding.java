/*
 * Binds the views of layout activity_disclammer to typed fields, among them a MaterialButton and a
 * DotProgressBar from a third-party library. The inflate overloads build the tree and pass its
 * root to bind, which checks each required child in order and builds the object only when all
 * exist. The field rootSplash is the root view itself, not a child. A missing child raises a
 * NullPointerException naming it.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.button.MaterialButton;

import free.translate.all.language.translator.R;

/**
 * Fields are final and non-null for any instance, since the only way to create one is bind.
 */
public final class ActivityDisclammerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final DotProgressBar dotProgressBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView logoOnly;

  /**
   * Typed ConstraintLayout; bind would raise a ClassCastException rather than the missing-view
   * error if the view with this id were of another type.
   */
  @NonNull
  public final ConstraintLayout rlContainerStart;

  @NonNull
  public final ConstraintLayout rootSplash;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView txtpoliy;

  /**
   * Keep this parameter order aligned with the call at the end of bind; the two FrameLayout and
   * two ConstraintLayout parameters are easy to swap unnoticed.
   */
  private ActivityDisclammerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull MaterialButton btnStart,
      @NonNull DotProgressBar dotProgressBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView logoOnly, @NonNull ConstraintLayout rlContainerStart,
      @NonNull ConstraintLayout rootSplash, @NonNull TextView tvAppDescription,
      @NonNull TextView txtpoliy) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnStart = btnStart;
    this.dotProgressBar = dotProgressBar;
    this.fragmentContainer = fragmentContainer;
    this.logoOnly = logoOnly;
    this.rlContainerStart = rlContainerStart;
    this.rootSplash = rootSplash;
    this.tvAppDescription = tvAppDescription;
    this.txtpoliy = txtpoliy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclammerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the check below so bind receives this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_disclammer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclammerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dotProgressBar;
      DotProgressBar dotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The id is logo_only while the field is logoOnly, so a missing-view message names
      // logo_only, the entry to search for in the layout.
      id = R.id.logo_only;
      ImageView logoOnly = ViewBindings.findChildViewById(rootView, id);
      if (logoOnly == null) {
        break missingId;
      }

      id = R.id.rlContainerStart;
      ConstraintLayout rlContainerStart = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerStart == null) {
        break missingId;
      }

      // rootSplash is the root cast directly, so it shares identity with getRoot(); the cast fails
      // here with a ClassCastException before tvAppDescription and txtpoliy are looked up.
      ConstraintLayout rootSplash = (ConstraintLayout) rootView;

      id = R.id.tvAppDescription;
      TextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.txtpoliy;
      TextView txtpoliy = ViewBindings.findChildViewById(rootView, id);
      if (txtpoliy == null) {
        break missingId;
      }

      return new ActivityDisclammerBinding((ConstraintLayout) rootView, adFrame, btnStart,
          dotProgressBar, fragmentContainer, logoOnly, rlContainerStart, rootSplash,
          tvAppDescription, txtpoliy);
    }
    // Builds the message from the full package:id/entry name of the last id tried, which is always
    // the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
