/*
 * Holds direct references to the views of the item_native_ad_conversation layout, so callers can
 * fill a native ad without repeated lookups. Callers get an instance from inflate, which creates
 * the view tree and hands it to bind, or by calling bind on a tree they already have. bind looks
 * up each required child by ID and throws an exception naming the first one it cannot find. When
 * all are found, it passes them to the private constructor, so every public field of an existing
 * instance is non-null. The instance holds no other state, and getRoot returns the same view that
 * bind received.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class ItemNativeAdConversationBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final Button btnAdCallToAction;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clRootNativeAd;

  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircleImageView ivAdIcon;

  /**
   * bind finds this among the root's descendants, so it is a view inside the ConstraintLayout
   * root, not the root itself.
   */
  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  private ItemNativeAdConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaView adMedia, @NonNull Button btnAdCallToAction,
      @NonNull ConstraintLayout clRootNativeAd, @NonNull RelativeLayout clTop,
      @NonNull ConstraintLayout content, @NonNull CircleImageView ivAdIcon,
      @NonNull NativeAdView nativeAdview, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.btnAdCallToAction = btnAdCallToAction;
    this.clRootNativeAd = clRootNativeAd;
    this.clTop = clTop;
    this.content = content;
    this.ivAdIcon = ivAdIcon;
    this.nativeAdview = nativeAdview;
    this.progressBar = progressBar;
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
  public static ItemNativeAdConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent and
    // leaves attaching to the branch below. parent may be null only when attachToParent is false,
    // because otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_native_ad_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdConversationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ad_media;
      // Each lookup searches the descendants of rootView, and the checks run in field order. If
      // both ad_media and tvAdTitle are absent, the exception names only ad_media.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      Button btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. It can never be missing, so id
      // keeps the value from the previous check.
      ConstraintLayout clRootNativeAd = (ConstraintLayout) rootView;

      id = R.id.clTop;
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      CircleImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdview;
      NativeAdView nativeAdview = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new ItemNativeAdConversationBinding((ConstraintLayout) rootView, adMedia,
          btnAdCallToAction, clRootNativeAd, clTop, content, ivAdIcon, nativeAdview, progressBar,
          tvAdBody, tvAdLabel, tvAdTitle);
    }
    // getResourceName returns the full name of the stored ID. For example, a missing tvAdBody
    // gives a name of the form package:id/tvAdBody, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
