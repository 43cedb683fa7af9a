/*
 * Collects the views of the exit_bottomsheet_new layout into one object: a tap-to-exit button plus
 * a Google Mobile Ads NativeAdView with its media view, icon, title, body, label and
 * call-to-action button. bind checks all ten child IDs in declaration order and returns only when
 * every one is found; otherwise it throws with the name of the first absent one. It only finds
 * views and sets no text, ad content or listener. inflate creates the tree from the layout and
 * passes it straight to bind.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ExitBottomsheetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout bnCl;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  @NonNull
  public final LinearLayout cvNativeAd;

  @NonNull
  public final CircleImageView ivAdIcon;

  /**
   * Distinct from the root: the root is a ConstraintLayout, and this view is found among its
   * descendants.
   */
  @NonNull
  public final NativeAdView nativeAdviewBottom;

  @NonNull
  public final MaterialButton tapToExitBtn;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  private ExitBottomsheetNewBinding(@NonNull ConstraintLayout rootView, @NonNull MediaView adMedia,
      @NonNull ConstraintLayout bnCl, @NonNull MaterialButton btnAdCallToAction,
      @NonNull LinearLayout cvNativeAd, @NonNull CircleImageView ivAdIcon,
      @NonNull NativeAdView nativeAdviewBottom, @NonNull MaterialButton tapToExitBtn,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.bnCl = bnCl;
    this.btnAdCallToAction = btnAdCallToAction;
    this.cvNativeAd = cvNativeAd;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdviewBottom = nativeAdviewBottom;
    this.tapToExitBtn = tapToExitBtn;
    this.tvAdBody = tvAdBody;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomsheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomsheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the tree is created detached; a non-null parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.exit_bottomsheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomsheetNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched, and a break exits the block with id still naming
    // that view.
    missingId: {
      id = R.id.ad_media;
      // findChildViewById is generic, so the view type is checked only by the implicit cast on
      // assignment. A layout that declares a different class under ad_media throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.cvNativeAd;
      LinearLayout cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      // The layout must use the CircleImageView class from the hdodenhof library for ivAdIcon, or
      // the assignment fails with ClassCastException.
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdviewBottom;
      NativeAdView nativeAdviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdviewBottom == null) {
        break missingId;
      }

      id = R.id.tap_to_exit_btn;
      MaterialButton tapToExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tapToExitBtn == null) {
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

      // Reached only after all ten lookups succeed; the root cast needs a ConstraintLayout root.
      return new ExitBottomsheetNewBinding((ConstraintLayout) rootView, adMedia, bnCl,
          btnAdCallToAction, cvNativeAd, ivAdIcon, nativeAdviewBottom, tapToExitBtn, tvAdBody,
          tvAdLabel, tvAdTitle);
    }
    // For example, a layout that lacks tvAdLabel but has every earlier ID fails here naming
    // tvAdLabel, even if tvAdTitle is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
