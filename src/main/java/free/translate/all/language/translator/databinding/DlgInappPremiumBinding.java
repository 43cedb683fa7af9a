/*
 * Binds the dlg_inapp_premium layout, a RelativeLayout root with fourteen children, to typed final
 * fields. Some fields are named for a monthly plan and some for a yearly plan: each has a plan
 * label, a price label, an indicator ImageView and a plain View. The rest are header and
 * description texts, a background image, an exit ImageView and an AppCompatButton. Both inflate
 * overloads end in bind, which looks up the children in a fixed order. It builds the binding only
 * when every child is present and otherwise throws naming the first absent id, so the fields are
 * never null once an instance exists.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class DlgInappPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, not a Button, so the view with id btnExit must be an ImageView or a subclass of
   * it for bind's lookup to succeed.
   */
  @NonNull
  public final ImageView btnExit;

  /**
   * Typed as AppCompatButton, so bind requires the view with id btnSubscribe to be an
   * AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView monthlySelectedUnselectedIV;

  @NonNull
  public final View monthlySelectedView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderDes;

  @NonNull
  public final TextView tvMonthlyPlan;

  @NonNull
  public final TextView tvMonthlyPlanPrice;

  @NonNull
  public final TextView tvSubDes;

  @NonNull
  public final TextView tvYearlyPlan;

  @NonNull
  public final TextView tvYearlyPlanPrice;

  @NonNull
  public final ImageView yearlySelectedUnselectedIV;

  @NonNull
  public final View yearlySelectedView;

  /**
   * Arguments are positional, and many share a type: seven TextViews, four ImageViews and two
   * Views. The order here must therefore match the call in bind exactly, because a swap compiles
   * and silently wires fields to the wrong views.
   */
  private DlgInappPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull AppCompatButton btnSubscribe, @NonNull ImageView ivBackground,
      @NonNull ImageView monthlySelectedUnselectedIV, @NonNull View monthlySelectedView,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderDes, @NonNull TextView tvMonthlyPlan,
      @NonNull TextView tvMonthlyPlanPrice, @NonNull TextView tvSubDes,
      @NonNull TextView tvYearlyPlan, @NonNull TextView tvYearlyPlanPrice,
      @NonNull ImageView yearlySelectedUnselectedIV, @NonNull View yearlySelectedView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSubscribe = btnSubscribe;
    this.ivBackground = ivBackground;
    this.monthlySelectedUnselectedIV = monthlySelectedUnselectedIV;
    this.monthlySelectedView = monthlySelectedView;
    this.tvHeader = tvHeader;
    this.tvHeaderDes = tvHeaderDes;
    this.tvMonthlyPlan = tvMonthlyPlan;
    this.tvMonthlyPlanPrice = tvMonthlyPlanPrice;
    this.tvSubDes = tvSubDes;
    this.tvYearlyPlan = tvYearlyPlan;
    this.tvYearlyPlanPrice = tvYearlyPlanPrice;
    this.yearlySelectedUnselectedIV = yearlySelectedUnselectedIV;
    this.yearlySelectedView = yearlySelectedView;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgInappPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width and layout_height on the XML root are not applied until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgInappPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the RelativeLayout root, which bind needs to
    // cast. Returning parent instead would break that cast. A non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dlg_inapp_premium, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgInappPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first null lookup stops the scan. For example, a layout missing both tvHeader and
    // tvSubDes reports only tvHeader, because tvHeader is looked up earlier.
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

      id = R.id.tvSubDes;
      TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes == null) {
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

      // The cast succeeds only when the layout root is a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new DlgInappPremiumBinding((RelativeLayout) rootView, btnExit, btnSubscribe,
          ivBackground, monthlySelectedUnselectedIV, monthlySelectedView, tvHeader, tvHeaderDes,
          tvMonthlyPlan, tvMonthlyPlanPrice, tvSubDes, tvYearlyPlan, tvYearlyPlanPrice,
          yearlySelectedUnselectedIV, yearlySelectedView);
    }
    // getResourceName gives the package:type/entry form of id, so the message identifies the exact
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
