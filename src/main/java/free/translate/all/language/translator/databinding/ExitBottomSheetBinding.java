/*
 * Holds references to the views of the exit_bottom_sheet layout: a ConstraintLayout root that also
 * serves as the bottom sheet, an exit text and its card, a FrameLayout container, and a nested
 * CustomNativeLayoutBinding for the adLayout subtree. bind resolves each child by ID in a fixed
 * order and builds the nested binding as soon as adLayout is found. It throws if any ID is absent.
 * inflate only creates the tree and routes it through bind.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ExitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNativeLayoutBinding adLayout;

  /**
   * The same object as the root, held a second time so callers can refer to it as the sheet.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final CardView btnExitLayout;

  @NonNull
  public final FrameLayout exitFbNativeContainer;

  private ExitBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNativeLayoutBinding adLayout, @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView btnExit, @NonNull CardView btnExitLayout,
      @NonNull FrameLayout exitFbNativeContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bottomSheet = bottomSheet;
    this.btnExit = btnExit;
    this.btnExitLayout = btnExitLayout;
    this.exitFbNativeContainer = exitFbNativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      // Looked up as a plain View because only its subtree matters here;
      // CustomNativeLayoutBinding.bind then resolves the views inside it.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      CustomNativeLayoutBinding binding_adLayout = CustomNativeLayoutBinding.bind(adLayout);

      // The root view itself is the bottom sheet.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The sheet is taken from the root directly because findChildViewById searches only the
      // root's descendants and would never return the root itself. From this point on, a failed
      // lookup also discards the adLayout binding built above.
      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnExitLayout;
      CardView btnExitLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLayout == null) {
        break missingId;
      }

      id = R.id.exitFbNativeContainer;
      FrameLayout exitFbNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitFbNativeContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and yields the same object already held as
      // bottomSheet.
      return new ExitBottomSheetBinding((ConstraintLayout) rootView, binding_adLayout,
          bottomSheet, btnExit, btnExitLayout, exitFbNativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
