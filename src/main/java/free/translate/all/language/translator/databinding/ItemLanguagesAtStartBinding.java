/*
 * Binds item_languages_at_start, a LinearLayout row holding one RadioButton, rbLanguage. inflate
 * builds the row from the layout, attaches it to a parent when asked, and hands it to bind, which
 * finds rbLanguage below the root. A missing rbLanguage throws NullPointerException with its
 * resource name; a root other than a LinearLayout throws ClassCastException.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemLanguagesAtStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLanguage;

  private ItemLanguagesAtStartBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbLanguage) {
    this.rootView = rootView;
    this.rbLanguage = rbLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesAtStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesAtStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row root its layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_languages_at_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesAtStartBinding bind(@NonNull View rootView) {
    // Holds R.id.rbLanguage during the lookup, so on a miss the message ends with
    // package:id/rbLanguage.
    int id;
    missingId: {
      id = R.id.rbLanguage;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      return new ItemLanguagesAtStartBinding((LinearLayout) rootView, rbLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
