/*
 * Holds typed references to the views of the item_conv_right_native_ad layout: a ConstraintLayout
 * root with a NativeAdView, a Button, a CircleImageView, a ProgressBar, two RelativeLayouts and
 * three TextViews. Both inflate overloads create the tree and pass it to bind. bind resolves each
 * required child by ID, in the order the fields are declared, and returns a fully populated
 * binding or throws for the first absent ID. rlRoot and getRoot both refer to the root view, and
 * the final fields never change after construction.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ItemConvRightNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdCallToAction;

  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child: bind stores the root view here, so this always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout topRlNativeAd;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  private ItemConvRightNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdCallToAction, @NonNull RelativeLayout clTop,
      @NonNull CircleImageView ivAdIcon, @NonNull NativeAdView nativeAdview,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlRoot,
      @NonNull RelativeLayout topRlNativeAd, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdCallToAction = btnAdCallToAction;
    this.clTop = clTop;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdview = nativeAdview;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.topRlNativeAd = topRlNativeAd;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvRightNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvRightNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params, with attach forced off; the following
    // addView attaches the view when requested, so attachToParent=true with a null parent throws.
    View root = inflater.inflate(R.layout.item_conv_right_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvRightNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing ID in id at a break. If tvAdLabel were
      // missing, id would hold R.id.tvAdLabel, and the message would name that entry.
      id = R.id.btnAdCallToAction;
      Button btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      id = R.id.clTop;
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdview;
      NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root stands in as rlRoot, so this step cannot fail for a missing view, only with a
      // ClassCastException if the root is some other type.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.topRlNativeAd;
      RelativeLayout topRlNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (topRlNativeAd == null) {
        break missingId;
      }

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // All ten lookups returned non-null views by this point, so the binding never holds a null
      // field.
      return new ItemConvRightNativeAdBinding((ConstraintLayout) rootView, btnAdCallToAction, clTop,
          ivAdIcon, nativeAdview, progressBar, rlRoot, topRlNativeAd, tvAdBody, tvAdLabel,
          tvAdTitle);
    }
    // Reached only through a break. The numeric ID is converted to its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
