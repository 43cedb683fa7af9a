/*
 * Binds the main_drawer_nav_header layout, exposing nineteen child views by type. Among them are a
 * Google Mobile Ads NativeAdView and MediaView, Material and AppCompat buttons, a CircleImageView
 * and several ConstraintLayouts. Both inflate overloads always route through bind, which resolves
 * each child by ID. Only when every child is present does bind pass them to the private
 * constructor, so a returned instance never has a null field. Nothing is cached: each bind call
 * repeats all lookups and creates a new object around the same RelativeLayout root.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class MainDrawerNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final Button btnAdCallToAction;

  @NonNull
  public final MaterialButton btnCloseDrawer;

  @NonNull
  public final AppCompatButton btnUpgradeNow;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ImageView logoOnly;

  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final ConstraintLayout rlAppIcon;

  @NonNull
  public final ConstraintLayout rlDescIcons;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtpoliy;

  private MainDrawerNavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaView adMedia, @NonNull Button btnAdCallToAction,
      @NonNull MaterialButton btnCloseDrawer, @NonNull AppCompatButton btnUpgradeNow,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull CircleImageView ivAdIcon,
      @NonNull ConstraintLayout llTop, @NonNull ImageView logoOnly,
      @NonNull NativeAdView nativeAdview, @NonNull ConstraintLayout rlAppIcon,
      @NonNull ConstraintLayout rlDescIcons, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle, @NonNull TextView tvDescription,
      @NonNull TextView txtpoliy) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.btnAdCallToAction = btnAdCallToAction;
    this.btnCloseDrawer = btnCloseDrawer;
    this.btnUpgradeNow = btnUpgradeNow;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivAdIcon = ivAdIcon;
    this.llTop = llTop;
    this.logoOnly = logoOnly;
    this.nativeAdview = nativeAdview;
    this.rlAppIcon = rlAppIcon;
    this.rlDescIcons = rlDescIcons;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvDescription = tvDescription;
    this.txtpoliy = txtpoliy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container supplies layout parameters and the header is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the header's own root, which bind must cast
    // and search. When attachToParent is true, the root is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.main_drawer_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerNavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Nineteen checks run in the fixed order below, and the first failure ends the block. For
    // example, if both nativeAdview and tvAdBody were missing, only nativeAdview is named in the
    // exception.
    missingId: {
      // Field names do not always match the layout IDs. ad_media is stored as adMedia and
      // logo_only as logoOnly, so search the layout by the R.id name used here.
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      Button btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      id = R.id.btnCloseDrawer;
      MaterialButton btnCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDrawer == null) {
        break missingId;
      }

      id = R.id.btnUpgradeNow;
      AppCompatButton btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.logo_only;
      ImageView logoOnly = ViewBindings.findChildViewById(rootView, id);
      if (logoOnly == null) {
        break missingId;
      }

      id = R.id.nativeAdview;
      // findChildViewById searches the root's descendants at any depth, so views nested inside
      // containers such as this one are still found from the same root.
      NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      id = R.id.rlAppIcon;
      ConstraintLayout rlAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlAppIcon == null) {
        break missingId;
      }

      id = R.id.rlDescIcons;
      ConstraintLayout rlDescIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlDescIcons == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtpoliy;
      TextView txtpoliy = ViewBindings.findChildViewById(rootView, id);
      if (txtpoliy == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found. The RelativeLayout cast throws
      // ClassCastException if the layout's root is of another type.
      return new MainDrawerNavHeaderBinding((RelativeLayout) rootView, adMedia, btnAdCallToAction,
          btnCloseDrawer, btnUpgradeNow, imageView5, imageView6, imageView7, imageView8, ivAdIcon,
          llTop, logoOnly, nativeAdview, rlAppIcon, rlDescIcons, tvAdBody, tvAdLabel, tvAdTitle,
          tvDescription, txtpoliy);
    }
    // Only reached through a break, so id still holds the missing view's ID. The message carries
    // its resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
