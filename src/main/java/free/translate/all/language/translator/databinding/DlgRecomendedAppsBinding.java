/*
 * Binds the dlg_recomended_apps layout, a LinearLayout root holding an ask check box and a
 * RecyclerView, into one object with non-null references. inflate creates the view tree and hands
 * it to bind. bind can also wrap a tree inflated elsewhere, and fails with NullPointerException
 * naming the first absent ID.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class DlgRecomendedAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAsk;

  @NonNull
  public final RecyclerView rvRecommendedApps;

  private DlgRecomendedAppsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAsk, @NonNull RecyclerView rvRecommendedApps) {
    this.rootView = rootView;
    this.checkBoxAsk = checkBoxAsk;
    this.rvRecommendedApps = rvRecommendedApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRecomendedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRecomendedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies layout
    // parameters, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.dlg_recomended_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRecomendedAppsBinding bind(@NonNull View rootView) {
    int id;
    // check_box_ask is searched before rv_recommended_apps, so when both are absent the error
    // names check_box_ask.
    missingId: {
      id = R.id.check_box_ask;
      CheckBox checkBoxAsk = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAsk == null) {
        break missingId;
      }

      id = R.id.rv_recommended_apps;
      RecyclerView rvRecommendedApps = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedApps == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DlgRecomendedAppsBinding((LinearLayout) rootView, checkBoxAsk, rvRecommendedApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
