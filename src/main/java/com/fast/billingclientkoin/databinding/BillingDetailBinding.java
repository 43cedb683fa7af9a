/*
 * Binds the billing module's billing_detail layout, a LinearLayout root holding the lblDetail
 * TextView that openBillingPopup fills with the billing details.
 */
package com.fast.billingclientkoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fast.billingclientkoin.R;

/**
 * Holds the billing_detail layout's root LinearLayout and its lblDetail TextView. inflate builds
 * the view tree and hands it to bind, which looks up lblDetail by id and fails early when the
 * layout lacks it.
 */
public final class BillingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDetail;

  private BillingDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDetail) {
    this.rootView = rootView;
    this.lblDetail = lblDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below attaches only when asked. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.billing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the view is missing, so every fail path reaches the
    // single throw below, whose message names the missing id.
    missingId: {
      id = R.id.lblDetail;
      TextView lblDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BillingDetailBinding((LinearLayout) rootView, lblDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
