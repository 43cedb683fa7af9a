/*
 * Binds the views of the conversation screen layout to typed, final fields so screen code can
 * reach the message list, the clear-chat button, the bottom sheet and several ad containers
 * without repeated id lookups. The usual path is inflate, which builds the tree from
 * R.layout.fragment_conversation, then bind, which finds every required child by id and passes
 * them all to the private constructor. The references never change after construction, so an
 * instance reflects only the tree it was bound to, and a new tree needs a new inflate or bind
 * call. If any required view is absent, bind throws instead of returning a partly filled object.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after all lookups have succeeded.
 */
public final class FragmentConversationBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot and rootConversation both expose it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameBottom;

  @NonNull
  public final FrameLayout adFrameTop;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adRatingBar;

  @NonNull
  public final ConstraintLayout bnCl;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ItemBottomsheetForLanguageSelectionBinding bottomsheet;

  @NonNull
  public final AppCompatButton btnAdCallToAction;

  @NonNull
  public final AppCompatButton btnClearAllChat;

  @NonNull
  public final CoordinatorLayout cdlBottomSheet;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView cvTopNative;

  @NonNull
  public final ImageView emptyholder;

  @NonNull
  public final FrameLayout fbNativeAdContainer;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final NativeAdView nativeAdviewTop;

  @NonNull
  public final NativeBannerView nativeBannerConversation;

  /**
   * Not looked up by id: it is the root view itself, cast to RelativeLayout, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootConversation;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Nested binding for an included placeholder layout, built by that binding type's own bind.
   */
  @NonNull
  public final ShimmerMediumNativeAdBinding shimmerNative;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameBottom, @NonNull FrameLayout adFrameTop,
      @NonNull MediaView adMedia, @NonNull RatingBar adRatingBar, @NonNull ConstraintLayout bnCl,
      @NonNull ItemBottomsheetForLanguageSelectionBinding bottomsheet,
      @NonNull AppCompatButton btnAdCallToAction, @NonNull AppCompatButton btnClearAllChat,
      @NonNull CoordinatorLayout cdlBottomSheet, @NonNull RelativeLayout container,
      @NonNull CardView cvTopNative, @NonNull ImageView emptyholder,
      @NonNull FrameLayout fbNativeAdContainer, @NonNull CircleImageView ivAdIcon,
      @NonNull NativeAdView nativeAdviewTop, @NonNull NativeBannerView nativeBannerConversation,
      @NonNull RelativeLayout rootConversation, @NonNull RecyclerView rvMessages,
      @NonNull ShimmerMediumNativeAdBinding shimmerNative, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adFrameBottom = adFrameBottom;
    this.adFrameTop = adFrameTop;
    this.adMedia = adMedia;
    this.adRatingBar = adRatingBar;
    this.bnCl = bnCl;
    this.bottomsheet = bottomsheet;
    this.btnAdCallToAction = btnAdCallToAction;
    this.btnClearAllChat = btnClearAllChat;
    this.cdlBottomSheet = cdlBottomSheet;
    this.container = container;
    this.cvTopNative = cvTopNative;
    this.emptyholder = emptyholder;
    this.fbNativeAdContainer = fbNativeAdContainer;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdviewTop = nativeAdviewTop;
    this.nativeBannerConversation = nativeBannerConversation;
    this.rootConversation = rootConversation;
    this.rvMessages = rvMessages;
    this.shimmerNative = shimmerNative;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent from which to build layout params for the
   * root.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the inflated
    // layout, when attaching. Adding the view by hand below means bind always receives the
    // layout's own root. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout with a missing view can already be in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below. Because id is assigned
    // before each search, it still holds the id that failed. Only the first missing view in this
    // order is reported, and later views are not checked.
    missingId: {
      // Example: if adFrameBottom and adFrameTop are both absent, the break happens at this first
      // check and the message names only adFrameBottom.
      id = R.id.adFrameBottom;
      // The lookup is generic, so a view with this id but of another type fails with a
      // ClassCastException at the assignment, not with the missing-view error.
      FrameLayout adFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (adFrameBottom == null) {
        break missingId;
      }

      id = R.id.adFrameTop;
      FrameLayout adFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (adFrameTop == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adRatingBar;
      RatingBar adRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (adRatingBar == null) {
        break missingId;
      }

      id = R.id.bn_cl;
      ConstraintLayout bnCl = ViewBindings.findChildViewById(rootView, id);
      if (bnCl == null) {
        break missingId;
      }

      id = R.id.bottomsheet;
      // The included layout's root is found as a plain View and wrapped on the next lines. If that
      // layout's own children are missing, its bind throws before this method finishes.
      View bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }
      ItemBottomsheetForLanguageSelectionBinding bindingBottomsheet = ItemBottomsheetForLanguageSelectionBinding.bind(bottomsheet);

      id = R.id.btnAdCallToAction;
      AppCompatButton btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      id = R.id.btnClearAllChat;
      AppCompatButton btnClearAllChat = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAllChat == null) {
        break missingId;
      }

      id = R.id.cdlBottomSheet;
      CoordinatorLayout cdlBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (cdlBottomSheet == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvTopNative;
      CardView cvTopNative = ViewBindings.findChildViewById(rootView, id);
      if (cvTopNative == null) {
        break missingId;
      }

      id = R.id.emptyholder;
      ImageView emptyholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyholder == null) {
        break missingId;
      }

      id = R.id.fbNativeAdContainer;
      FrameLayout fbNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdviewTop;
      NativeAdView nativeAdviewTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewTop == null) {
        break missingId;
      }

      id = R.id.nativeBannerConversation;
      NativeBannerView nativeBannerConversation = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerConversation == null) {
        break missingId;
      }

      // A cast, not a lookup. A root of any other type throws ClassCastException here, and the
      // constructor call below repeats the same cast.
      RelativeLayout rootConversation = (RelativeLayout) rootView;

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.shimmerNative;
      View shimmerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNative == null) {
        break missingId;
      }
      ShimmerMediumNativeAdBinding bindingShimmerNative = ShimmerMediumNativeAdBinding.bind(shimmerNative);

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

      // Reached only when every lookup above returned non-null.
      return new FragmentConversationBinding((RelativeLayout) rootView, adFrameBottom, adFrameTop,
          adMedia, adRatingBar, bnCl, bindingBottomsheet, btnAdCallToAction, btnClearAllChat,
          cdlBottomSheet, container, cvTopNative, emptyholder, fbNativeAdContainer, ivAdIcon,
          nativeAdviewTop, nativeBannerConversation, rootConversation, rvMessages,
          bindingShimmerNative, tvAdLabel, tvAdTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
