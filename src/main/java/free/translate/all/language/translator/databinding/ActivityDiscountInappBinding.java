/*
 * Binds the views of the R.layout.activity_discount_inapp layout to typed final fields, so callers
 * can reach them without their own findViewById calls. A caller gets an instance in one of two
 * ways: from an inflate method, which always ends by calling bind, or by passing an already
 * inflated tree straight to bind. bind resolves all nineteen required ids beneath the root in a
 * fixed order and builds the instance only when every one is present. Otherwise it throws, naming
 * the first id it could not find. The instance holds no other state, and its references never
 * change after construction.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ActivityDiscountInappBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and handed out only through getRoot; it is the
   * same object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind that succeeded, so none
   * of them is null on a constructed binding.
   */
  @NonNull
  public final Button btnUpgradeNow;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout pkgsubs;

  @NonNull
  public final TextView pkr;

  @NonNull
  public final RelativeLayout rlDescIcons;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView thankstext;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimitedOffer;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every argument
   * before this runs.
   */
  private ActivityDiscountInappBinding(@NonNull ScrollView rootView, @NonNull Button btnUpgradeNow,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView closeImg,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout pkgsubs, @NonNull TextView pkr,
      @NonNull RelativeLayout rlDescIcons, @NonNull RelativeLayout rlTop,
      @NonNull TextView subscription, @NonNull TextView textView35, @NonNull TextView textView5,
      @NonNull TextView thankstext, @NonNull TextView tvDescription,
      @NonNull TextView tvLimitedOffer, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpgradeNow = btnUpgradeNow;
    this.clPrice = clPrice;
    this.closeImg = closeImg;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.pkgsubs = pkgsubs;
    this.pkr = pkr;
    this.rlDescIcons = rlDescIcons;
    this.rlTop = rlTop;
    this.subscription = subscription;
    this.textView35 = textView35;
    this.textView5 = textView5;
    this.thankstext = thankstext;
    this.tvDescription = tvDescription;
    this.tvLimitedOffer = tvLimitedOffer;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must attach getRoot itself for it to be shown.
   */
  @NonNull
  public static ActivityDiscountInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true. The parent still supplies the
    // root's layout parameters, but attaching happens separately below, so the view handed to bind
    // is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_discount_inapp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountInappBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is set before each search, so at any break it holds the id of the view that failed. The
    // lookup order decides which id is reported when several are missing: if both clPrice and
    // tvTitle are absent, the break after the clPrice lookup fires first and only clPrice is
    // named.
    missingId: {
      id = R.id.btnUpgradeNow;
      Button btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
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

      id = R.id.pkgsubs;
      ConstraintLayout pkgsubs = ViewBindings.findChildViewById(rootView, id);
      if (pkgsubs == null) {
        break missingId;
      }

      id = R.id.pkr;
      TextView pkr = ViewBindings.findChildViewById(rootView, id);
      if (pkr == null) {
        break missingId;
      }

      id = R.id.rlDescIcons;
      RelativeLayout rlDescIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlDescIcons == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.thankstext;
      TextView thankstext = ViewBindings.findChildViewById(rootView, id);
      if (thankstext == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimitedOffer;
      TextView tvLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffer == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityDiscountInappBinding((ScrollView) rootView, btnUpgradeNow, clPrice,
          closeImg, imageView5, imageView6, imageView7, imageView8, pkgsubs, pkr, rlDescIcons, rlTop,
          subscription, textView35, textView5, thankstext, tvDescription, tvLimitedOffer,
          tvPriceLabel, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the thrown NullPointerException is unchecked, so callers are not
    // forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
