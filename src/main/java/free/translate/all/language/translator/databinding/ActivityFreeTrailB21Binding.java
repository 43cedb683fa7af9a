/*
 * Binds the views of the R.layout.activity_free_trail_b21 layout to typed final fields, using the
 * same inflate-then-bind path: both inflate methods end in bind, which looks up each required id
 * under the root and constructs the binding only if all of them are found. popupholder differs
 * from the other fields: it is not looked up at all but is the root view itself, so popupholder
 * and getRoot return the same ConstraintLayout. A missing view stops bind at the first absent id,
 * with an exception that names it.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ActivityFreeTrailB21Binding implements ViewBinding {
  /**
   * The same object as popupholder, since bind passes the root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView closeImg;

  /**
   * Refers to the root rather than to a child, so changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout popupholder;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPrice;

  private ActivityFreeTrailB21Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgrade, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout popupholder, @NonNull ProgressBar progressBar5,
      @NonNull FrameLayout progressContainer, @NonNull TextView textView10,
      @NonNull TextView textView13, @NonNull TextView textView17, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.closeImg = closeImg;
    this.popupholder = popupholder;
    this.progressBar5 = progressBar5;
    this.progressContainer = progressContainer;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrailB21Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached to a container nor given layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrailB21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. Attaching happens below, so the view
    // handed to bind is the inflated root, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_free_trail_b21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrailB21Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id always holds the id currently being searched, so a break leaves it naming the first view
    // not found; for example, with btn_upgrade present but closeImg absent, the message names
    // closeImg.
    missingId: {
      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because popupholder is the root itself. This cast
      // comes before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are also missing.
      ConstraintLayout popupholder = (ConstraintLayout) rootView;

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and popupholder.
      return new ActivityFreeTrailB21Binding((ConstraintLayout) rootView, btnUpgrade, closeImg,
          popupholder, progressBar5, progressContainer, textView10, textView13, textView17,
          textView5, textView6, textView8, textView9, tvPrice);
    }
    // Reached only by a break; turns the id into its resource name for the message of the
    // unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
