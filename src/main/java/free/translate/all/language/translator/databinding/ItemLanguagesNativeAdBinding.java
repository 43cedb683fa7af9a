// Written by hand in the form of the generated view bindings beside it (layout item_languages_native_ad).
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

/**
 * Binds item_languages_native_ad, a RelativeLayout row holding a NativeAdView plus the
 * call-to-action button, round icon, title and body views of a native ad.
 */
public final class ItemLanguagesNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdCallToAction;

  @NonNull
  public final CircleImageView ivAdIcon;

  @NonNull
  public final NativeAdView nativeAdview;

  /**
   * The same object as rootView: bind passes the root in for this field instead of looking it up
   * by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Private, so a binding exists only after bind found all five looked-up children.
   */
  private ItemLanguagesNativeAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdCallToAction, @NonNull CircleImageView ivAdIcon, @NonNull NativeAdView nativeAdview, @NonNull RelativeLayout rootLayout, @NonNull TextView tvAdBody, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdCallToAction = btnAdCallToAction;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdview = nativeAdview;
    this.rootLayout = rootLayout;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_languages_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesNativeAdBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the first child that was
    // missing.
    int id;
    // Lookups run in order btnAdCallToAction, ivAdIcon, nativeAdview, tvAdBody, tvAdTitle; the
    // first miss leaves the block and the later ones are skipped.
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
      // The NativeAdView is found as a descendant of the root, not taken as the root itself.
      NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout; the casts throw
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemLanguagesNativeAdBinding((RelativeLayout) rootView, btnAdCallToAction, ivAdIcon, nativeAdview, (RelativeLayout) rootView, tvAdBody, tvAdTitle);
    }
    // Example: with tvAdBody absent but the first three found, id holds R.id.tvAdBody here and the
    // message ends with package:id/tvAdBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
