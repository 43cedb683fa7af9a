/*
 * Binds the R.layout.animated_ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * SDK. The headline, body, icon, call-to-action button, attribution label, ad-choices container
 * and an inner ConstraintLayout become fields. The inflate methods load the layout and pass its
 * root to bind. bind finds the seven children by id, stopping at the first one missing, and builds
 * the binding. Callers get the NativeAdView through getRoot and the ad's asset views through the
 * fields.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

/**
 * A convenience class to access static binding data from its layout XML file. One of its purpose is
 * to facilitate interactions between code in Java/Kotlin and views within a particular layout.
 *
 * <p>Instances can be obtained using one of the {@code inflate(...)} or {@code bind(...)} methods.
 * The <em>inflate</em> methods take LayoutInflater to load the XML resource, assign generated
 * Binding instance to the inflated View, and return it. The <em>bind</em> methods take the View
 * that the layout has already been inflated to and return the Binding for that View without
 * re-inflating the layout.
 *
 * <p>The Binding instance contains fields corresponding to the Views in the layout file that have
 * an ID, and binding code requires these Views to present. The implementation does not attempt null
 * analysis, so all bound Views must be non-null in the layout XML. Binding will fail at runtime if
 * the layout and code do not agree.
 */
public final class AnimatedAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a plain View, so getRoot gives callers the ad container with
   * no cast of their own.
   */
  @NonNull
  private final com.google.android.gms.ads.nativead.NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Private, so every instance comes from bind with all seven children found.
   */
  private AnimatedAdBinding(@NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,
      @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull LinearLayout adChoicesContainer,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesContainer = adChoicesContainer;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public com.google.android.gms.ads.nativead.NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens afterwards via addView,
   * so the returned binding always wraps the layout root and never the parent. When attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static AnimatedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animated_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits at the first null lookup with id set to that view's id. Lookups run in field
    // order, so if both ad_body and ad_icon are missing, the error names ad_body.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NativeAdView. It is the only place where the
      // root's type is checked.
      return new AnimatedAdBinding((com.google.android.gms.ads.nativead.NativeAdView) rootView,
          adAttribution, adBody, adCallToAction, adChoicesContainer, adHeadline, adIcon,
          constraintLayout);
    }
    // Converts the failing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
