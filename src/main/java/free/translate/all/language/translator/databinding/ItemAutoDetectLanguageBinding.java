/*
 * Binds the item_auto_detect_language layout, a ConstraintLayout root holding one required
 * TextView, through the same inflate-then-bind path as the other bindings here. The root is kept
 * twice, once privately and once as clAutoDetect, and only tvName is searched for.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemAutoDetectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, under its layout id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAutoDetect;

  @NonNull
  public final TextView tvName;

  private ItemAutoDetectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoDetect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAutoDetect = clAutoDetect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoDetectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoDetectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_detect_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoDetectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clAutoDetect = (ConstraintLayout) rootView;

    int id;
    // The root was cast before this block, so a root of another type throws ClassCastException
    // before tvName is looked up; if tvName is missing, the break leaves id set to R.id.tvName for
    // the message.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAutoDetectLanguageBinding((ConstraintLayout) rootView, clAutoDetect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
