/*
 * Binds a layout whose root is an SelnodexPaywallView and which has no looked-up children, so the
 * binding only carries that root. inflate builds R.layout.fragment_paywall_ui and hands it to
 * bind, which null-checks it and casts it to that view type.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnodex.ui.SelnodexPaywallView;

import free.translate.all.language.translator.R;

public final class FragmentPaywallUiBinding implements ViewBinding {
  @NonNull
  private final SelnodexPaywallView rootView;

  /**
   * Private so that instances come only from bind.
   */
  private FragmentPaywallUiBinding(@NonNull SelnodexPaywallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelnodexPaywallView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. Adding it to parent happens by
    // hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallUiBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, giving the message "rootView" instead of a
    // failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FragmentPaywallUiBinding((SelnodexPaywallView) rootView);
  }
}
