/*
 * Holds typed references to the views of the item_conv_left_native_ad layout: a ConstraintLayout
 * root holding a NativeAdView, a Button, a CircleImageView, a ProgressBar, two RelativeLayouts and
 * three TextViews. inflate builds the view tree and hands it to bind. bind looks up every required
 * child by ID and either returns a binding with all fields set or throws, naming the first ID it
 * did not find. Every field is final and is set once in the private constructor, so a binding
 * always reflects the tree it was built from.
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

public final class ItemConvLeftNativeAdBinding implements ViewBinding {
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
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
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

  private ItemConvLeftNativeAdBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemConvLeftNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvLeftNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent is used only for layout params; the
    // manual addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_conv_left_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvLeftNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      // For example, if the clTop lookup returns null, id equals R.id.clTop when control leaves
      // the block.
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

      // The root is itself the rlRoot view, so it needs no lookup or null check. A root that is
      // not a ConstraintLayout throws a ClassCastException here.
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

      // This line is reached only when every lookup succeeded, so every constructor argument is
      // non-null.
      return new ItemConvLeftNativeAdBinding((ConstraintLayout) rootView, btnAdCallToAction, clTop,
          ivAdIcon, nativeAdview, progressBar, rlRoot, topRlNativeAd, tvAdBody, tvAdLabel,
          tvAdTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
