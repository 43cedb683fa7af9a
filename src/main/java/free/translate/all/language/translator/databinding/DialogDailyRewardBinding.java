/*
 * Holds typed references to the eighteen child views of the dialog_daily_reward layout and to its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * id and hands them to the private constructor. An instance is built only after every lookup has
 * succeeded, so each public field is non-null for the life of the object. When any child is
 * absent, bind throws instead of returning a partial binding.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

/**
 * Every field is final and set once in the constructor. The binding only points into the view
 * hierarchy under rootView, so its fields refer to whatever views that hierarchy holds.
 */
public final class DialogDailyRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that the cast in bind
   * guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charactersTv;

  @NonNull
  public final TextView fourThousandTv;

  @NonNull
  public final ImageView goPremiumAdIllustration;

  @NonNull
  public final TextView goPremiumAdToUnlock;

  @NonNull
  public final View goPremiumBg;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView onethousandPlus;

  @NonNull
  public final View premiumIllustrationBg;

  @NonNull
  public final TextView translateMoreLanguages;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView unlimitedTranslateTv1;

  @NonNull
  public final TextView unlimitedTranslateTv2;

  @NonNull
  public final TextView unlockDailyReward;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View watchAdBg;

  @NonNull
  public final ImageView watchAdIllustration;

  @NonNull
  public final TextView watchAdToUnlock;

  /**
   * Private, so bind is the only way to obtain an instance. The argument order must match the call
   * in bind exactly: many parameters share a type, so a swap would compile and silently wire
   * fields to the wrong views.
   */
  private DialogDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charactersTv, @NonNull TextView fourThousandTv,
      @NonNull ImageView goPremiumAdIllustration, @NonNull TextView goPremiumAdToUnlock,
      @NonNull View goPremiumBg, @NonNull ImageView imageView2, @NonNull TextView onethousandPlus,
      @NonNull View premiumIllustrationBg, @NonNull TextView translateMoreLanguages,
      @NonNull TextView tvOr, @NonNull TextView unlimitedTranslateTv1,
      @NonNull TextView unlimitedTranslateTv2, @NonNull TextView unlockDailyReward,
      @NonNull View vLeft, @NonNull View vRight, @NonNull View watchAdBg,
      @NonNull ImageView watchAdIllustration, @NonNull TextView watchAdToUnlock) {
    this.rootView = rootView;
    this.charactersTv = charactersTv;
    this.fourThousandTv = fourThousandTv;
    this.goPremiumAdIllustration = goPremiumAdIllustration;
    this.goPremiumAdToUnlock = goPremiumAdToUnlock;
    this.goPremiumBg = goPremiumBg;
    this.imageView2 = imageView2;
    this.onethousandPlus = onethousandPlus;
    this.premiumIllustrationBg = premiumIllustrationBg;
    this.translateMoreLanguages = translateMoreLanguages;
    this.tvOr = tvOr;
    this.unlimitedTranslateTv1 = unlimitedTranslateTv1;
    this.unlimitedTranslateTv2 = unlimitedTranslateTv2;
    this.unlockDailyReward = unlockDailyReward;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.watchAdBg = watchAdBg;
    this.watchAdIllustration = watchAdIllustration;
    this.watchAdToUnlock = watchAdToUnlock;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_width and layout_height on the XML root are not
    // turned into LayoutParams until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, so the inflater
    // returns the layout's own root rather than parent. Passing true would hand parent to bind,
    // and the ConstraintLayout cast would fail. A non-null parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.dialog_daily_reward, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen children in a fixed order and stops at the first one that is absent.
   * rootView must be the ConstraintLayout root of dialog_daily_reward, because the final cast
   * throws ClassCastException for any other view type.
   */
  @NonNull
  public static DialogDailyRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // This is the break target. Every failed lookup jumps past the return straight to the throw
    // below, with id still holding the id just tried. Example: if the first nine lookups succeed
    // and tv_or is absent, id equals R.id.tv_or when the block is left, and no later id is looked
    // up.
    missingId: {
      id = R.id.characters_tv;
      // The type of the assignment target decides the cast made on the lookup result. If a view
      // with this id exists but is not a TextView, a ClassCastException is thrown here rather than
      // the missing-view error.
      TextView charactersTv = ViewBindings.findChildViewById(rootView, id);
      if (charactersTv == null) {
        break missingId;
      }

      id = R.id.four_thousand_tv;
      TextView fourThousandTv = ViewBindings.findChildViewById(rootView, id);
      if (fourThousandTv == null) {
        break missingId;
      }

      id = R.id.go_premium_ad_illustration;
      ImageView goPremiumAdIllustration = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumAdIllustration == null) {
        break missingId;
      }

      id = R.id.go_premium_ad_to_unlock;
      TextView goPremiumAdToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumAdToUnlock == null) {
        break missingId;
      }

      id = R.id.go_premium_bg;
      View goPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumBg == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.onethousand_plus;
      TextView onethousandPlus = ViewBindings.findChildViewById(rootView, id);
      if (onethousandPlus == null) {
        break missingId;
      }

      id = R.id.premium_illustration_bg;
      View premiumIllustrationBg = ViewBindings.findChildViewById(rootView, id);
      if (premiumIllustrationBg == null) {
        break missingId;
      }

      id = R.id.translate_more_languages;
      TextView translateMoreLanguages = ViewBindings.findChildViewById(rootView, id);
      if (translateMoreLanguages == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.unlimited_translate_tv1;
      TextView unlimitedTranslateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTranslateTv1 == null) {
        break missingId;
      }

      id = R.id.unlimited_translate_tv2;
      TextView unlimitedTranslateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTranslateTv2 == null) {
        break missingId;
      }

      id = R.id.unlock_daily_reward;
      TextView unlockDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (unlockDailyReward == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.watch_ad_bg;
      View watchAdBg = ViewBindings.findChildViewById(rootView, id);
      if (watchAdBg == null) {
        break missingId;
      }

      id = R.id.watch_ad_illustration;
      ImageView watchAdIllustration = ViewBindings.findChildViewById(rootView, id);
      if (watchAdIllustration == null) {
        break missingId;
      }

      id = R.id.watch_ad_to_unlock;
      TextView watchAdToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (watchAdToUnlock == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new DialogDailyRewardBinding((ConstraintLayout) rootView, charactersTv,
          fourThousandTv, goPremiumAdIllustration, goPremiumAdToUnlock, goPremiumBg, imageView2,
          onethousandPlus, premiumIllustrationBg, translateMoreLanguages, tvOr, unlimitedTranslateTv1,
          unlimitedTranslateTv2, unlockDailyReward, vLeft, vRight, watchAdBg, watchAdIllustration,
          watchAdToUnlock);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the absent view. In the tv_or example above, that name ends in id/tv_or.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails when it is bound, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
