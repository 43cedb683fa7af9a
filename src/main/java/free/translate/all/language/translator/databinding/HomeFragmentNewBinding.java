/*
 * Wraps the views of the home_fragment_new layout, whose root is a ScrollView, in one object
 * holding typed, non-null references. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and passes all of them to the private constructor, so an
 * instance exists only when every view was found. The two NativeAddBannerViewBinding fields wrap
 * included sub-layouts in their own binding rather than holding plain views. A missing view stops
 * binding at the first gap and becomes a NullPointerException carrying that view's resource name.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.hm.admanagerx.databinding.NativeAddBannerViewBinding;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import free.translate.all.language.translator.R;

public final class HomeFragmentNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind always passes the same view that becomes
   * scrollViewTop, so the two fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout bottomFbAdContainerView;

  @NonNull
  public final AppCompatButton btnPasteClipBoradText;

  @NonNull
  public final AppCompatButton btnTranslate;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RelativeLayout cvTranslationResult;

  @NonNull
  public final TextView edTextCount;

  @NonNull
  public final EditText etLanguage;

  @NonNull
  public final FrameLayout fbCenterAdContainerView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ibCamera;

  @NonNull
  public final ImageView ibMic;

  @NonNull
  public final ImageView ibSpeaker;

  @NonNull
  public final NativeAdView nativeAdviewBottom;

  @NonNull
  public final FrameLayout nativeAdviewBottom1;

  @NonNull
  public final NativeAdView nativeAdviewInsideTranslation;

  @NonNull
  public final NativeBannerView nativeBanner;

  @NonNull
  public final NativeBannerView nativeBannerInside;

  /**
   * Not a raw view: bind finds the native_exp view and passes it to
   * NativeAddBannerViewBinding.bind, so callers reach that sub-layout through this nested binding.
   */
  @NonNull
  public final NativeAddBannerViewBinding nativeExp;

  /**
   * Built the same way as nativeExp but from the native_layout view; the two are separate
   * instances even though they share a binding type.
   */
  @NonNull
  public final NativeAddBannerViewBinding nativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView result;

  @NonNull
  public final ConstraintLayout rlBody;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Same object as the root returned by getRoot, taken by casting rather than by lookup because
   * its id belongs to the root itself.
   */
  @NonNull
  public final ScrollView scrollViewTop;

  @NonNull
  public final ImageView speakerIv2;

  @NonNull
  public final ImageView switchLanImg;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final RelativeLayout trnsBtnContainer;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it just stores the references, so the order of arguments in bind's final call must match this
   * parameter list, or views of the same type would silently land in the wrong fields.
   */
  private HomeFragmentNewBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout bottomFbAdContainerView, @NonNull AppCompatButton btnPasteClipBoradText,
      @NonNull AppCompatButton btnTranslate, @NonNull ConstraintLayout clTop,
      @NonNull ImageView closeIv, @NonNull ImageView copy,
      @NonNull RelativeLayout cvTranslationResult, @NonNull TextView edTextCount,
      @NonNull EditText etLanguage, @NonNull FrameLayout fbCenterAdContainerView,
      @NonNull ImageView fullscreen, @NonNull ImageView ibCamera, @NonNull ImageView ibMic,
      @NonNull ImageView ibSpeaker, @NonNull NativeAdView nativeAdviewBottom,
      @NonNull FrameLayout nativeAdviewBottom1,
      @NonNull NativeAdView nativeAdviewInsideTranslation, @NonNull NativeBannerView nativeBanner,
      @NonNull NativeBannerView nativeBannerInside, @NonNull NativeAddBannerViewBinding nativeExp,
      @NonNull NativeAddBannerViewBinding nativeLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView result, @NonNull ConstraintLayout rlBody, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollViewTop, @NonNull ImageView speakerIv2,
      @NonNull ImageView switchLanImg, @NonNull ConstraintLayout tabs,
      @NonNull RelativeLayout trnsBtnContainer, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo) {
    this.rootView = rootView;
    this.bottomFbAdContainerView = bottomFbAdContainerView;
    this.btnPasteClipBoradText = btnPasteClipBoradText;
    this.btnTranslate = btnTranslate;
    this.clTop = clTop;
    this.closeIv = closeIv;
    this.copy = copy;
    this.cvTranslationResult = cvTranslationResult;
    this.edTextCount = edTextCount;
    this.etLanguage = etLanguage;
    this.fbCenterAdContainerView = fbCenterAdContainerView;
    this.fullscreen = fullscreen;
    this.ibCamera = ibCamera;
    this.ibMic = ibMic;
    this.ibSpeaker = ibSpeaker;
    this.nativeAdviewBottom = nativeAdviewBottom;
    this.nativeAdviewBottom1 = nativeAdviewBottom1;
    this.nativeAdviewInsideTranslation = nativeAdviewInsideTranslation;
    this.nativeBanner = nativeBanner;
    this.nativeBannerInside = nativeBannerInside;
    this.nativeExp = nativeExp;
    this.nativeLayout = nativeLayout;
    this.progressBar = progressBar;
    this.result = result;
    this.rlBody = rlBody;
    this.rlTop = rlTop;
    this.scrollViewTop = scrollViewTop;
    this.speakerIv2 = speakerIv2;
    this.switchLanImg = switchLanImg;
    this.tabs = tabs;
    this.trnsBtnContainer = trnsBtnContainer;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView under its narrower type, which is allowed to override the View return
    // type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, if given, only supplies layout params,
    // and attaching is done by hand below so that the returned view is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.home_fragment_new, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception leaves the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and any failed search breaks out of this block
    // with id still naming the view that was not found; falling out of the block is the only route
    // to the exception below.
    missingId: {
      id = R.id.bottomFbAdContainerView;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing matches; the declared type comes from the generic return, so a view of another
      // class under this id fails with a ClassCastException rather than a null.
      FrameLayout bottomFbAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFbAdContainerView == null) {
        break missingId;
      }

      id = R.id.btnPasteClipBoradText;
      AppCompatButton btnPasteClipBoradText = ViewBindings.findChildViewById(rootView, id);
      if (btnPasteClipBoradText == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      AppCompatButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cvTranslationResult;
      RelativeLayout cvTranslationResult = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslationResult == null) {
        break missingId;
      }

      id = R.id.edTextCount;
      TextView edTextCount = ViewBindings.findChildViewById(rootView, id);
      if (edTextCount == null) {
        break missingId;
      }

      id = R.id.etLanguage;
      EditText etLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etLanguage == null) {
        break missingId;
      }

      id = R.id.fbCenterAdContainerView;
      FrameLayout fbCenterAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fbCenterAdContainerView == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ibCamera;
      ImageView ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ibMic;
      ImageView ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
        break missingId;
      }

      id = R.id.ibSpeaker;
      ImageView ibSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeaker == null) {
        break missingId;
      }

      id = R.id.nativeAdviewBottom;
      NativeAdView nativeAdviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewBottom == null) {
        break missingId;
      }

      id = R.id.nativeAdviewBottom1;
      FrameLayout nativeAdviewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewBottom1 == null) {
        break missingId;
      }

      id = R.id.nativeAdviewInsideTranslation;
      NativeAdView nativeAdviewInsideTranslation = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewInsideTranslation == null) {
        break missingId;
      }

      id = R.id.nativeBanner;
      NativeBannerView nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.nativeBannerInside;
      NativeBannerView nativeBannerInside = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerInside == null) {
        break missingId;
      }

      id = R.id.native_exp;
      // Looked up as a plain View because it is only the root of an included layout; the typed
      // wrapper is built in the next step.
      View nativeExp = ViewBindings.findChildViewById(rootView, id);
      if (nativeExp == null) {
        break missingId;
      }
      // Any exception thrown while binding the nested layout leaves this method unchanged and does
      // not go through the missing-id path below.
      NativeAddBannerViewBinding binding_nativeExp = NativeAddBannerViewBinding.bind(nativeExp);

      id = R.id.native_layout;
      View nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }
      NativeAddBannerViewBinding binding_nativeLayout = NativeAddBannerViewBinding.bind(nativeLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rlBody;
      ConstraintLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since the child search does not include rootView
      // itself; a root that is not a ScrollView fails here with a ClassCastException before the
      // lookups for the later views have run.
      ScrollView scrollViewTop = (ScrollView) rootView;

      id = R.id.speakerIv2;
      ImageView speakerIv2 = ViewBindings.findChildViewById(rootView, id);
      if (speakerIv2 == null) {
        break missingId;
      }

      id = R.id.switchLanImg;
      ImageView switchLanImg = ViewBindings.findChildViewById(rootView, id);
      if (switchLanImg == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.trnsBtnContainer;
      RelativeLayout trnsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (trnsBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvLanguageFrom;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tvLanguageTo;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; rootView is passed as the private
      // root and again, already cast, as scrollViewTop.
      return new HomeFragmentNewBinding((ScrollView) rootView, bottomFbAdContainerView,
          btnPasteClipBoradText, btnTranslate, clTop, closeIv, copy, cvTranslationResult,
          edTextCount, etLanguage, fbCenterAdContainerView, fullscreen, ibCamera, ibMic, ibSpeaker,
          nativeAdviewBottom, nativeAdviewBottom1, nativeAdviewInsideTranslation, nativeBanner,
          nativeBannerInside, binding_nativeExp, binding_nativeLayout, progressBar, result, rlBody,
          rlTop, scrollViewTop, speakerIv2, switchLanImg, tabs, trnsBtnContainer, tvLanguageFrom,
          tvLanguageTo);
    }
    // Reached only through a break: getResourceName turns the failed id into its full
    // package:type/entry name. Example: if bottomFbAdContainerView and btnPasteClipBoradText are
    // found but btnTranslate is not, id still holds R.id.btnTranslate and the message ends with
    // id/btnTranslate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and nothing is returned in
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
