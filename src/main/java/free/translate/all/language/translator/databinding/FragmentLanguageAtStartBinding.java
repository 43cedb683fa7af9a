/*
 * Binds the views of the start-up language screen layout: the title, the done button, the
 * scrolling language container and the native ad pieces. These become typed, final fields. inflate
 * builds the tree from R.layout.fragment_language_at_start, and bind then looks up each required
 * child by id before calling the private constructor. If any view is absent, bind throws, so a
 * returned instance always has every field filled.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.util.BottomFadingEdgeScrollView;

/**
 * All fields are non-null once constructed, because the constructor is reached only after every
 * lookup succeeds.
 */
public final class FragmentLanguageAtStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout bnCl;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvNativeAd;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final NativeAdView nativeAdviewBottom;

  @NonNull
  public final NativeBannerView nativeBannerLanguage;

  /**
   * Typed as the app's BottomFadingEdgeScrollView despite the rv prefix, so RecyclerView methods
   * are not available on it.
   */
  @NonNull
  public final BottomFadingEdgeScrollView rvLanguages;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind.
   */
  private FragmentLanguageAtStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull MediaView adMedia, @NonNull ConstraintLayout bnCl,
      @NonNull MaterialButton btnAdCallToAction, @NonNull MaterialButton btnDone,
      @NonNull ConstraintLayout clToolbar, @NonNull CardView cvNativeAd,
      @NonNull CircleImageView ivAdIcon, @NonNull NativeAdView nativeAdviewBottom,
      @NonNull NativeBannerView nativeBannerLanguage,
      @NonNull BottomFadingEdgeScrollView rvLanguages, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adMedia = adMedia;
    this.bnCl = bnCl;
    this.btnAdCallToAction = btnAdCallToAction;
    this.btnDone = btnDone;
    this.clToolbar = clToolbar;
    this.cvNativeAd = cvNativeAd;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdviewBottom = nativeAdviewBottom;
    this.nativeBannerLanguage = nativeBannerLanguage;
    this.rvLanguages = rvLanguages;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageAtStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built from a parent for the root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLanguageAtStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_language_at_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageAtStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.adFrame;
      // The generic lookup casts on assignment, so a view with this id but of a different type
      // raises ClassCastException instead of the missing-view error.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.bn_cl;
      ConstraintLayout bnCl = ViewBindings.findChildViewById(rootView, id);
      if (bnCl == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      MaterialButton btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvNativeAd;
      CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdviewBottom;
      NativeAdView nativeAdviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewBottom == null) {
        break missingId;
      }

      id = R.id.nativeBannerLanguage;
      NativeBannerView nativeBannerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerLanguage == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      BottomFadingEdgeScrollView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout throws ClassCastException
      // even though every child was found.
      return new FragmentLanguageAtStartBinding((ConstraintLayout) rootView, adFrame, adMedia,
          bnCl, btnAdCallToAction, btnDone, clToolbar, cvNativeAd, ivAdIcon, nativeAdviewBottom,
          nativeBannerLanguage, rvLanguages, tvAdBody, tvAdLabel, tvAdTitle, tvTitle);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
