/*
 * Binds the item_native_ad_in_list layout, whose root is a RelativeLayout, to typed fields for a
 * native ad. inflate creates the tree and passes it to bind, and bind can also be given a tree
 * that already exists. bind resolves six child views by ID in a fixed order and throws, naming the
 * first one that is absent. Otherwise it builds the instance, so all fields are non-null and never
 * change afterwards.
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

import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ItemNativeAdInListBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to RelativeLayout, so a root of any
   * other type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdCallToAction;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final NativeAdView nativeAdview;

  /**
   * This is not a separate child. bind assigns the root view itself here, so rlRootNativeAd and
   * getRoot refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlRootNativeAd;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  private ItemNativeAdInListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdCallToAction, @NonNull CircleImageView ivAdIcon,
      @NonNull NativeAdView nativeAdview, @NonNull RelativeLayout rlRootNativeAd,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdCallToAction = btnAdCallToAction;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdview = nativeAdview;
    this.rlRootNativeAd = rlRootNativeAd;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdInListBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the new tree is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ad_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdInListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnAdCallToAction;
      Button btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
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

      // This comes from the root without a lookup, so it leaves id at the last checked value and
      // can never lead to the missing-view branch.
      RelativeLayout rlRootNativeAd = (RelativeLayout) rootView;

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

      return new ItemNativeAdInListBinding((RelativeLayout) rootView, btnAdCallToAction, ivAdIcon,
          nativeAdview, rlRootNativeAd, tvAdBody, tvAdLabel, tvAdTitle);
    }
    // This is reached only through a break, with id holding the absent view. For example, without
    // tvAdLabel the message ends in a full resource name such as package:id/tvAdLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
