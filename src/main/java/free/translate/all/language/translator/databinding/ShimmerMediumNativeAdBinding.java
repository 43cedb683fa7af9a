/*
 * Binds the shimmer_medium_native_ad layout, whose ConstraintLayout root holds a
 * ShimmerFrameLayout and placeholder views for ad media, a rating bar, an icon, a label, a title
 * and a call-to-action button. inflate creates the layout, optionally attaches it to a parent and
 * passes the root to bind. bind resolves eight child views by ID in a fixed order and throws on
 * the first one it cannot find, so only fully populated instances are ever returned.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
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

public final class ShimmerMediumNativeAdBinding implements ViewBinding {
  /**
   * The layout root as handed to bind; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adMediaShimmer;

  @NonNull
  public final RatingBar adRatingBarShimmer;

  @NonNull
  public final ConstraintLayout bnCl;

  @NonNull
  public final AppCompatButton btnAdCallToActionShimmer;

  @NonNull
  public final CircleImageView ivAdIconShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  @NonNull
  public final TextView tvAdLabelShimmer;

  @NonNull
  public final TextView tvAdTitleShimmer;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ShimmerMediumNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adMediaShimmer, @NonNull RatingBar adRatingBarShimmer,
      @NonNull ConstraintLayout bnCl, @NonNull AppCompatButton btnAdCallToActionShimmer,
      @NonNull CircleImageView ivAdIconShimmer, @NonNull ShimmerFrameLayout shimmerRoot,
      @NonNull TextView tvAdLabelShimmer, @NonNull TextView tvAdTitleShimmer) {
    this.rootView = rootView;
    this.adMediaShimmer = adMediaShimmer;
    this.adRatingBarShimmer = adRatingBarShimmer;
    this.bnCl = bnCl;
    this.btnAdCallToActionShimmer = btnAdCallToActionShimmer;
    this.ivAdIconShimmer = ivAdIconShimmer;
    this.shimmerRoot = shimmerRoot;
    this.tvAdLabelShimmer = tvAdLabelShimmer;
    this.tvAdTitleShimmer = tvAdTitleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMediumNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMediumNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root rather
    // than parent. It is then added manually if requested.
    View root = inflater.inflate(R.layout.shimmer_medium_native_ad, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMediumNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so whichever break fires leaves id set to the failing
    // view's ID for the error message below.
    missingId: {
      id = R.id.ad_mediaShimmer;
      RelativeLayout adMediaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (adMediaShimmer == null) {
        break missingId;
      }

      // adRatingBarShimmer is the one view this layout binds that the full variant does not; it
      // also lacks that layout's body text and title LinearLayout.
      id = R.id.adRatingBarShimmer;
      RatingBar adRatingBarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (adRatingBarShimmer == null) {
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

      id = R.id.shimmerRoot;
      ShimmerFrameLayout shimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRoot == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ShimmerMediumNativeAdBinding((ConstraintLayout) rootView, adMediaShimmer,
          adRatingBarShimmer, bnCl, btnAdCallToActionShimmer, ivAdIconShimmer, shimmerRoot,
          tvAdLabelShimmer, tvAdTitleShimmer);
    }
    // Example: if the root has every view except tvAdLabelShimmer, the seventh lookup fails and
    // the message ends with the resource name of tvAdLabelShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
