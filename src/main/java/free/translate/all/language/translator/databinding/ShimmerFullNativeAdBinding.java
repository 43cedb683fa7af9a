/*
 * Holds typed references to the views of the shimmer_full_native_ad layout: a ConstraintLayout
 * root holding a ShimmerFrameLayout and placeholder views for an ad's media, icon, title, label,
 * body and call-to-action button. Callers either inflate the layout, which hands the new root to
 * bind, or pass an already inflated root to bind directly. bind looks up every required child by
 * ID, then either builds an instance holding all of them or throws. A returned binding therefore
 * never has a null field.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ShimmerFullNativeAdBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adMediaShimmer;

  @NonNull
  public final ConstraintLayout bnCl;

  @NonNull
  public final AppCompatButton btnAdCallToActionShimmer;

  @NonNull
  public final CircleImageView ivAdIconShimmer;

  @NonNull
  public final LinearLayout llAdTitleShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  @NonNull
  public final TextView tvAdBodyShimmer;

  @NonNull
  public final TextView tvAdLabelShimmer;

  @NonNull
  public final TextView tvAdTitleShimmer;

  /**
   * Private, so instances come only from bind, after every view has been found to be non-null.
   */
  private ShimmerFullNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adMediaShimmer, @NonNull ConstraintLayout bnCl,
      @NonNull AppCompatButton btnAdCallToActionShimmer, @NonNull CircleImageView ivAdIconShimmer,
      @NonNull LinearLayout llAdTitleShimmer, @NonNull ShimmerFrameLayout shimmerRoot,
      @NonNull TextView tvAdBodyShimmer, @NonNull TextView tvAdLabelShimmer,
      @NonNull TextView tvAdTitleShimmer) {
    this.rootView = rootView;
    this.adMediaShimmer = adMediaShimmer;
    this.bnCl = bnCl;
    this.btnAdCallToActionShimmer = btnAdCallToActionShimmer;
    this.ivAdIconShimmer = ivAdIconShimmer;
    this.llAdTitleShimmer = llAdTitleShimmer;
    this.shimmerRoot = shimmerRoot;
    this.tvAdBodyShimmer = tvAdBodyShimmer;
    this.tvAdLabelShimmer = tvAdLabelShimmer;
    this.tvAdTitleShimmer = tvAdTitleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFullNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params built for a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFullNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent rather than
    // the layout root, and bind needs the layout root. Passing parent still lets the root's layout
    // params be built for that parent's type.
    View root = inflater.inflate(R.layout.shimmer_full_native_ad, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFullNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step stores the ID before its lookup, so after a break id names the view that was not
    // found. Lookups run in this order and stop at the first failure, so one call reports only one
    // missing view even when several are absent.
    missingId: {
      id = R.id.ad_mediaShimmer;
      RelativeLayout adMediaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (adMediaShimmer == null) {
        break missingId;
      }

      id = R.id.bn_cl;
      ConstraintLayout bnCl = ViewBindings.findChildViewById(rootView, id);
      if (bnCl == null) {
        break missingId;
      }

      id = R.id.btnAdCallToActionShimmer;
      AppCompatButton btnAdCallToActionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToActionShimmer == null) {
        break missingId;
      }

      id = R.id.ivAdIconShimmer;
      CircleImageView ivAdIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIconShimmer == null) {
        break missingId;
      }

      id = R.id.llAdTitleShimmer;
      LinearLayout llAdTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llAdTitleShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerRoot;
      ShimmerFrameLayout shimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRoot == null) {
        break missingId;
      }

      id = R.id.tvAdBodyShimmer;
      TextView tvAdBodyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBodyShimmer == null) {
        break missingId;
      }

      id = R.id.tvAdLabelShimmer;
      TextView tvAdLabelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabelShimmer == null) {
        break missingId;
      }

      id = R.id.tvAdTitleShimmer;
      TextView tvAdTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitleShimmer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ShimmerFullNativeAdBinding((ConstraintLayout) rootView, adMediaShimmer, bnCl,
          btnAdCallToActionShimmer, ivAdIconShimmer, llAdTitleShimmer, shimmerRoot, tvAdBodyShimmer,
          tvAdLabelShimmer, tvAdTitleShimmer);
    }
    // Example: if ivAdIconShimmer is absent, the first four lookups succeed and id holds
    // R.id.ivAdIconShimmer. The message then ends with that view's full resource name, in
    // package:id/ivAdIconShimmer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
