/*
 * Wraps R.layout.banner_shimmer, whose root is a ShimmerFrameLayout with no bound children, so the
 * binding holds only the root view. The inflate methods load the layout, and bind checks and casts
 * the root.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import free.translate.all.language.translator.R;

/**
 * A convenience class to access static binding data from its layout XML file. One of its purpose is
 * to facilitate interactions between code in Java/Kotlin and views within a particular layout.
 *
 * <p>Instances can be obtained using one of the {@code inflate(...)} or {@code bind(...)} methods.
 * The <em>inflate</em> methods take LayoutInflater to load the XML resource, assign generated
 * Binding instance to the inflated View, and return it. The <em>bind</em> methods take the View
 * that the layout has already been inflated to and return the Binding for that View without
 * re-inflating the layout.
 *
 * <p>The Binding instance contains fields corresponding to the Views in the layout file that have
 * an ID, and binding code requires these Views to present. The implementation does not attempt null
 * analysis, so all bound Views must be non-null in the layout XML. Binding will fail at runtime if
 * the layout and code do not agree.
 */
public final class BannerShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private BannerShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the returned root is the ShimmerFrameLayout itself. It is
   * added to parent only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerShimmerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not block null at runtime. This check fails at once
    // with the parameter name rather than letting the cast pass a null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups here. The only requirement is that the root is a
    // ShimmerFrameLayout; otherwise the cast throws ClassCastException.
    return new BannerShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
