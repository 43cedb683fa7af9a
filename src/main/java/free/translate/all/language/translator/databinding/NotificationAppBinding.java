/*
 * Binds the notification_app layout, whose root is a LinearLayout, and exposes two ImageViews, two
 * RelativeLayouts and four TextViews. Both inflate overloads end in bind, which finds each child
 * by ID in a fixed order. The object is built only when all eight are present, so every public
 * field of a returned instance is non-null. Any absence ends in a NullPointerException naming the
 * first missing ID.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class NotificationAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llTitleDesc;

  @NonNull
  public final RelativeLayout rlAppDetail;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvLongDesc;

  @NonNull
  public final TextView tvShortDesc;

  @NonNull
  public final TextView tvTitle;

  private NotificationAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeature,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout llTitleDesc,
      @NonNull RelativeLayout rlAppDetail, @NonNull TextView tvAd, @NonNull TextView tvLongDesc,
      @NonNull TextView tvShortDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.llTitleDesc = llTitleDesc;
    this.rlAppDetail = rlAppDetail;
    this.tvAd = tvAd;
    this.tvLongDesc = tvLongDesc;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root that bind casts. If
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.notification_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // IDs here use snake_case, such as iv_feature for ivFeature, so the layout must be searched
      // by these IDs rather than by field names.
      id = R.id.iv_feature;
      // Each result is cast to the declared type on assignment. A view with this ID but a
      // different class fails with a ClassCastException, not the missing-ID error.
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_desc;
      RelativeLayout llTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDesc == null) {
        break missingId;
      }

      id = R.id.rl_app_detail;
      RelativeLayout rlAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_long_desc;
      TextView tvLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDesc == null) {
        break missingId;
      }

      id = R.id.tv_short_desc;
      TextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if bind is handed a root of another
      // type.
      return new NotificationAppBinding((LinearLayout) rootView, ivFeature, ivIcon, llTitleDesc,
          rlAppDetail, tvAd, tvLongDesc, tvShortDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
