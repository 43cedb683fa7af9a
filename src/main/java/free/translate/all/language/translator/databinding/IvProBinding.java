/*
 * Wraps the iv_pro layout, which consists of a single ImageView root, so the binding offers only
 * getRoot and needs no child lookups.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class IvProBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IvProBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IvProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached. addView attaches it only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.iv_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvProBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null view that is not an ImageView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IvProBinding((ImageView) rootView);
  }
}
