/*
 * Binds R.layout.app_bar_nav_dummmy, a CoordinatorLayout root with a FloatingActionButton and a
 * Toolbar, into a holder with final fields. The inflate methods load the layout and call bind.
 * bind requires both children under the root and throws naming the first one missing.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
public final class AppBarNavDummmyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only once bind has found both children.
   */
  private AppBarNavDummmyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavDummmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the inflater returns the layout root itself, and parent only shapes
   * its layout params. addView attaches it afterwards when requested, which needs a non-null
   * parent.
   */
  @NonNull
  public static AppBarNavDummmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_nav_dummmy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavDummmyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fab is checked before toolbar, so if both are absent the message names fab.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new AppBarNavDummmyBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
