/*
 * Inflates the dialog_before_interstitial layout and wraps its ConstraintLayout root with a Lottie
 * animation view and a LinearLayout container. bind finds both by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import free.translate.all.language.translator.R;

public final class DialogBeforeInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; starting or stopping the animation is left to
   * the code that uses this binding.
   */
  @NonNull
  public final LottieAnimationView dotProgressBar;

  /**
   * Found as a separate child of the root.
   */
  @NonNull
  public final LinearLayout llProgressContainer;

  private DialogBeforeInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dotProgressBar, @NonNull LinearLayout llProgressContainer) {
    this.rootView = rootView;
    this.dotProgressBar = dotProgressBar;
    this.llProgressContainer = llProgressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeforeInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_before_interstitial, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeforeInterstitialBinding bind(@NonNull View rootView) {
    // Checked first, so when both views are absent the message names dotProgressBar.
    LottieAnimationView dotProgressBar = ViewBindings.findChildViewById(rootView, R.id.dotProgressBar);
    if (dotProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.dotProgressBar)));
    }
    // Looked up only after dotProgressBar is found, because a missing first view throws before
    // this line is reached.
    LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
    if (llProgressContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.llProgressContainer)));
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new DialogBeforeInterstitialBinding((ConstraintLayout) rootView, dotProgressBar,
        llProgressContainer);
  }
}
