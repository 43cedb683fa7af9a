/*
 * Binds the views of the R.layout.activity_free_trail layout to typed final fields. Callers get an
 * instance either from inflate, which creates the view tree and hands it to bind, or from bind
 * directly with a tree they inflated themselves. bind looks up all twenty child views in a fixed
 * order and constructs the binding only when every one of them exists. Otherwise it throws, naming
 * the first id it could not find. The root is kept in its own private field and returned by
 * getRoot.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ActivityFreeTrailBinding implements ViewBinding {
  /**
   * The root the binding was built from, cast to ConstraintLayout in bind; getRoot returns this
   * exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  /**
   * Typed as AppCompatButton, so the view at this id must be that class or a subclass; a view of
   * any other class there makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView monthlySelectedUnselectedIV;

  /**
   * Declared as a plain View, so any view class at this id is accepted and only its presence is
   * checked; the same holds for yearlySelectedView.
   */
  @NonNull
  public final View monthlySelectedView;

  /**
   * The Guideline fields are resolved and null-checked like every other view, so removing either
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline premGuideLine;

  @NonNull
  public final Guideline premGuideLine2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderDes;

  @NonNull
  public final TextView tvMonthlyPlan;

  @NonNull
  public final TextView tvMonthlyPlanPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelectPlan;

  @NonNull
  public final TextView tvSubDes;

  @NonNull
  public final TextView tvTermofUse;

  @NonNull
  public final TextView tvYearlyPlan;

  @NonNull
  public final TextView tvYearlyPlanPrice;

  @NonNull
  public final ImageView yearlySelectedUnselectedIV;

  @NonNull
  public final View yearlySelectedView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityFreeTrailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
      @NonNull AppCompatButton btnSubscribe, @NonNull ImageView ivBackground,
      @NonNull ImageView monthlySelectedUnselectedIV, @NonNull View monthlySelectedView,
      @NonNull Guideline premGuideLine, @NonNull Guideline premGuideLine2,
      @NonNull TextView tvDetail, @NonNull TextView tvHeader, @NonNull TextView tvHeaderDes,
      @NonNull TextView tvMonthlyPlan, @NonNull TextView tvMonthlyPlanPrice,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelectPlan, @NonNull TextView tvSubDes,
      @NonNull TextView tvTermofUse, @NonNull TextView tvYearlyPlan,
      @NonNull TextView tvYearlyPlanPrice, @NonNull ImageView yearlySelectedUnselectedIV,
      @NonNull View yearlySelectedView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSubscribe = btnSubscribe;
    this.ivBackground = ivBackground;
    this.monthlySelectedUnselectedIV = monthlySelectedUnselectedIV;
    this.monthlySelectedView = monthlySelectedView;
    this.premGuideLine = premGuideLine;
    this.premGuideLine2 = premGuideLine2;
    this.tvDetail = tvDetail;
    this.tvHeader = tvHeader;
    this.tvHeaderDes = tvHeaderDes;
    this.tvMonthlyPlan = tvMonthlyPlan;
    this.tvMonthlyPlanPrice = tvMonthlyPlanPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectPlan = tvSelectPlan;
    this.tvSubDes = tvSubDes;
    this.tvTermofUse = tvTermofUse;
    this.tvYearlyPlan = tvYearlyPlan;
    this.tvYearlyPlanPrice = tvYearlyPlanPrice;
    this.yearlySelectedUnselectedIV = yearlySelectedUnselectedIV;
    this.yearlySelectedView = yearlySelectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // parameters, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. Attaching separately keeps the view passed to
    // bind as the inflated root, and parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_free_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is set before each lookup, so a break leaves the failing id in place. The checks run in
    // field order, so if both btnExit and yearlySelectedView are missing, only btnExit is
    // reported.
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.monthlySelectedUnselectedIV;
      ImageView monthlySelectedUnselectedIV = ViewBindings.findChildViewById(rootView, id);
      if (monthlySelectedUnselectedIV == null) {
        break missingId;
      }

      id = R.id.monthlySelectedView;
      View monthlySelectedView = ViewBindings.findChildViewById(rootView, id);
      if (monthlySelectedView == null) {
        break missingId;
      }

      id = R.id.premGuideLine;
      Guideline premGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (premGuideLine == null) {
        break missingId;
      }

      id = R.id.premGuideLine2;
      Guideline premGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (premGuideLine2 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderDes;
      TextView tvHeaderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDes == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPlan;
      TextView tvMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPlan == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPlanPrice;
      TextView tvMonthlyPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSelectPlan;
      TextView tvSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlan == null) {
        break missingId;
      }

      id = R.id.tvSubDes;
      TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes == null) {
        break missingId;
      }

      id = R.id.tvTermofUse;
      TextView tvTermofUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermofUse == null) {
        break missingId;
      }

      id = R.id.tvYearlyPlan;
      TextView tvYearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPlan == null) {
        break missingId;
      }

      id = R.id.tvYearlyPlanPrice;
      TextView tvYearlyPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPlanPrice == null) {
        break missingId;
      }

      id = R.id.yearlySelectedUnselectedIV;
      ImageView yearlySelectedUnselectedIV = ViewBindings.findChildViewById(rootView, id);
      if (yearlySelectedUnselectedIV == null) {
        break missingId;
      }

      id = R.id.yearlySelectedView;
      View yearlySelectedView = ViewBindings.findChildViewById(rootView, id);
      if (yearlySelectedView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have already succeeded.
      return new ActivityFreeTrailBinding((ConstraintLayout) rootView, btnExit, btnSubscribe,
          ivBackground, monthlySelectedUnselectedIV, monthlySelectedView, premGuideLine,
          premGuideLine2, tvDetail, tvHeader, tvHeaderDes, tvMonthlyPlan, tvMonthlyPlanPrice,
          tvPrivacyPolicy, tvSelectPlan, tvSubDes, tvTermofUse, tvYearlyPlan, tvYearlyPlanPrice,
          yearlySelectedUnselectedIV, yearlySelectedView);
    }
    // Reached only through a break; getResourceName converts the stored id into its resource name
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
