/*
 * Binds the exit_dialog_with_native_ad layout. Its RelativeLayout root combines an exit prompt
 * (description text, cancel and exit buttons, a top RelativeLayout and a text container) with a
 * Google Mobile Ads NativeAdView and its icon, headline, body, label, media and call-to-action
 * views. bind resolves twelve child IDs in a fixed order and either returns a binding whose fields
 * are all non-null or throws naming the first absent ID. inflate builds the tree from the layout
 * and delegates to bind; no content or listeners are set anywhere here.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ExitDialogWithNativeAdBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; distinct from rlTop, which is a child RelativeLayout
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView adAppIconBottom;

  @NonNull
  public final TextView adBodyBottom;

  /**
   * Typed as a plain Button, unlike btnCancel and btnExit, so any Button subclass in the layout
   * satisfies the cast.
   */
  @NonNull
  public final Button adCallToActionBottom;

  @NonNull
  public final TextView adHeadlineBottom;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MediaView adMediaBottom;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final ConstraintLayout continerText;

  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvEDDescription;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ExitDialogWithNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView adAppIconBottom, @NonNull TextView adBodyBottom,
      @NonNull Button adCallToActionBottom, @NonNull TextView adHeadlineBottom,
      @NonNull TextView adLabel, @NonNull MediaView adMediaBottom,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnExit,
      @NonNull ConstraintLayout continerText, @NonNull NativeAdView nativeAdview,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvEDDescription) {
    this.rootView = rootView;
    this.adAppIconBottom = adAppIconBottom;
    this.adBodyBottom = adBodyBottom;
    this.adCallToActionBottom = adCallToActionBottom;
    this.adHeadlineBottom = adHeadlineBottom;
    this.adLabel = adLabel;
    this.adMediaBottom = adMediaBottom;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.continerText = continerText;
    this.nativeAdview = nativeAdview;
    this.rlTop = rlTop;
    this.tvEDDescription = tvEDDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogWithNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogWithNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below does the attaching, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exit_dialog_with_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogWithNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null; because id is set before each search,
    // it names that view after the break.
    missingId: {
      id = R.id.ad_app_icon_bottom;
      CircleImageView adAppIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconBottom == null) {
        break missingId;
      }

      id = R.id.ad_body_bottom;
      TextView adBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (adBodyBottom == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_bottom;
      Button adCallToActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionBottom == null) {
        break missingId;
      }

      id = R.id.ad_headline_bottom;
      TextView adHeadlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlineBottom == null) {
        break missingId;
      }

      id = R.id.adLabel;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media_bottom;
      MediaView adMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (adMediaBottom == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.continer_text;
      ConstraintLayout continerText = ViewBindings.findChildViewById(rootView, id);
      if (continerText == null) {
        break missingId;
      }

      id = R.id.nativeAdview;
      NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      // rlTop is a child of the RelativeLayout root, so this searches below the root and never
      // returns the root itself.
      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvEDDescription;
      AppCompatTextView tvEDDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEDDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ExitDialogWithNativeAdBinding((RelativeLayout) rootView, adAppIconBottom,
          adBodyBottom, adCallToActionBottom, adHeadlineBottom, adLabel, adMediaBottom, btnCancel,
          btnExit, continerText, nativeAdview, rlTop, tvEDDescription);
    }
    // Builds a message such as one ending in id/nativeAdview when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
