/*
 * Wraps the custom_native_layout layout used to show a native ad. The layout holds a NativeAdView,
 * media, icon, headline, body, label and call-to-action views, all inside a RelativeLayout root.
 * bind looks up nine children by id in a fixed order and throws NullPointerException naming the
 * first one missing, so nothing is built from a partial layout. The root is exposed twice, as
 * getRoot and as nativeAdContainer.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class CustomNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView adAppIconBottom;

  @NonNull
  public final TextView adBodyBottom;

  @NonNull
  public final Button adCallToActionBottom;

  @NonNull
  public final TextView adHeadlineBottom;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MediaView adMediaBottom;

  @NonNull
  public final ConstraintLayout continerText;

  @NonNull
  public final CardView cvNativeAd;

  /**
   * The same object as rootView, because the container is the layout's root.
   */
  @NonNull
  public final RelativeLayout nativeAdContainer;

  /**
   * A NativeAdView from the Google Mobile Ads library found inside the root, not the root itself.
   */
  @NonNull
  public final NativeAdView uniformAboveBottom;

  private CustomNativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView adAppIconBottom, @NonNull TextView adBodyBottom,
      @NonNull Button adCallToActionBottom, @NonNull TextView adHeadlineBottom,
      @NonNull TextView adLabel, @NonNull MediaView adMediaBottom,
      @NonNull ConstraintLayout continerText, @NonNull CardView cvNativeAd,
      @NonNull RelativeLayout nativeAdContainer, @NonNull NativeAdView uniformAboveBottom) {
    this.rootView = rootView;
    this.adAppIconBottom = adAppIconBottom;
    this.adBodyBottom = adBodyBottom;
    this.adCallToActionBottom = adCallToActionBottom;
    this.adHeadlineBottom = adHeadlineBottom;
    this.adLabel = adLabel;
    this.adMediaBottom = adMediaBottom;
    this.continerText = continerText;
    this.cvNativeAd = cvNativeAd;
    this.nativeAdContainer = nativeAdContainer;
    this.uniformAboveBottom = uniformAboveBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_native_layout, parent, false);
    // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeLayoutBinding bind(@NonNull View rootView) {
    // Lookups run one after another, and each returns null rather than throwing, so the check
    // after each one reports exactly which id failed.
    CircleImageView adAppIconBottom = ViewBindings.findChildViewById(rootView, R.id.ad_app_icon_bottom);
    if (adAppIconBottom == null) {
      // getResourceName is called only on this failure path, and it turns the integer id into its
      // full resource name for the message.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ad_app_icon_bottom)));
    }
    TextView adBodyBottom = ViewBindings.findChildViewById(rootView, R.id.ad_body_bottom);
    if (adBodyBottom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ad_body_bottom)));
    }
    Button adCallToActionBottom = ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action_bottom);
    if (adCallToActionBottom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ad_call_to_action_bottom)));
    }
    TextView adHeadlineBottom = ViewBindings.findChildViewById(rootView, R.id.ad_headline_bottom);
    if (adHeadlineBottom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ad_headline_bottom)));
    }
    TextView adLabel = ViewBindings.findChildViewById(rootView, R.id.adLabel);
    if (adLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.adLabel)));
    }
    // MediaView also comes from the Google Mobile Ads library; a child with this id of another
    // type fails with ClassCastException.
    MediaView adMediaBottom = ViewBindings.findChildViewById(rootView, R.id.ad_media_bottom);
    if (adMediaBottom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ad_media_bottom)));
    }
    ConstraintLayout continerText = ViewBindings.findChildViewById(rootView, R.id.continer_text);
    if (continerText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.continer_text)));
    }
    CardView cvNativeAd = ViewBindings.findChildViewById(rootView, R.id.cvNativeAd);
    if (cvNativeAd == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.cvNativeAd)));
    }
    // The container is the root itself, so it needs no lookup and can never be missing.
    RelativeLayout nativeAdContainer = (RelativeLayout) rootView;

    NativeAdView uniformAboveBottom = ViewBindings.findChildViewById(rootView, R.id.uniform_above_bottom);
    if (uniformAboveBottom == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.uniform_above_bottom)));
    }
    // rootView and nativeAdContainer are passed as the same object, so either field reaches the
    // root.
    return new CustomNativeLayoutBinding((RelativeLayout) rootView, adAppIconBottom, adBodyBottom,
        adCallToActionBottom, adHeadlineBottom, adLabel, adMediaBottom, continerText, cvNativeAd,
        nativeAdContainer, uniformAboveBottom);
  }
}
