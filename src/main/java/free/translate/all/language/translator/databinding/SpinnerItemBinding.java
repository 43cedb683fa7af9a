/*
 * Binds the spinner_item layout: a RelativeLayout root with a flag image and a language title
 * text. inflate creates the layout and passes its root to bind. bind finds both children by ID and
 * throws if either is absent, so a returned binding always holds both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView textLangTitle;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flag,
      @NonNull TextView textLangTitle) {
    this.rootView = rootView;
    this.flag = flag;
    this.textLangTitle = textLangTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is what bind receives. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // flag is looked up before textLangTitle, so if both are missing only flag is named in the
    // exception.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.textLangTitle;
      TextView textLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLangTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new SpinnerItemBinding((RelativeLayout) rootView, flag, textLangTitle);
    }
    // Example: a root that contains flag but no textLangTitle passes the first check, breaks at
    // the second and reports the resource name of textLangTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
