/*
 * Wraps the inflated onboarding_layout: a LinearLayout root holding a media3 PlayerView, a
 * continue button, and top and bottom title and description texts. inflate builds the view tree
 * from the layout and passes it to bind. bind looks up each required child by id in a fixed order
 * and throws, naming the first id it cannot find. The binding is built only after all six lookups
 * succeed, so every public field is non-null for the binding's whole life. getRoot hands back the
 * root for use as a screen's or dialog's content view.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class OnboardingLayoutBinding implements ViewBinding {
  /**
   * Returned only through getRoot; it is the bound view cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this view; attaching a player to it is left to the caller.
   */
  @NonNull
  public final PlayerView animationView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvDescriptionBottom;

  @NonNull
  public final TextView tvDescriptionTop;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private OnboardingLayoutBinding(@NonNull LinearLayout rootView, @NonNull PlayerView animationView,
      @NonNull Button btnContinue, @NonNull TextView tvDescriptionBottom,
      @NonNull TextView tvDescriptionTop, @NonNull TextView tvTitleBottom,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnContinue = btnContinue;
    this.tvDescriptionBottom = tvDescriptionBottom;
    this.tvDescriptionTop = tvDescriptionTop;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from a parent, so its own layout_*
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the returned view is the layout's root
    // rather than parent; parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the code after the block reports exactly that view.
    missingId: {
      id = R.id.animationView;
      // Searches the root's children for the id; a view of the wrong class here gives a
      // ClassCastException, not the missing-view error.
      PlayerView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvDescriptionBottom;
      TextView tvDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTop;
      TextView tvDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTop == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new OnboardingLayoutBinding((LinearLayout) rootView, animationView, btnContinue,
          tvDescriptionBottom, tvDescriptionTop, tvTitleBottom, tvTitleTop);
    }
    // getResourceName gives the full name, for example "<package>:id/btnContinue" when the button
    // is absent, and throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
