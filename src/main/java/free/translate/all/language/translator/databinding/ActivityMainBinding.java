// Binding of activity_main (drawer, toolbar, the included content_main and the navigation view),
// written by hand in the form of the generated binding classes.
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import free.translate.all.language.translator.R;

/**
 * Binds activity_main: the root is the DrawerLayout itself, and the included content_main is held
 * as its own nested binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentMainBinding mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentMainBinding mainContent, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of the layout is neither given a container's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose; the root is attached below with addView only when
    // the caller asks.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so when a lookup breaks out it names the view that was
    // missing.
    int id;
    missingId: {
      // The root is the drawer, so no lookup is needed; the cast throws ClassCastException if the
      // layout's root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainContent;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The included layout is bound before nav_view and toolbar are checked, so a child missing
      // inside content_main throws from ContentMainBinding.bind with that child's ID.
      ContentMainBinding binding_mainContent = ContentMainBinding.bind(mainContent);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same object, passed twice.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_mainContent,
          navView, toolbar);
    }
    // Example: with nav_view absent, id holds R.id.nav_view here and the message ends with its
    // full name, package:id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
