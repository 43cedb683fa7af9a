/*
 * Binds the R.layout.app_bar_main_transilate layout. Its RelativeLayout root holds a Toolbar, an
 * AppBarLayout, a TabLayout, a ViewPager2 and a RelativeLayout container. The inflate methods load
 * the layout and hand the root to bind. bind finds the five children by id in order and throws
 * with the resource name of the first one absent. Field names follow the view ids, so the
 * AppBarLayout is tabs and the TabLayout is tabLayout.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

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
public final class AppBarMainTransilateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the AppBarLayout whose id is tabs, not the TabLayout; that view is in tabLayout.
   */
  @NonNull
  public final AppBarLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances are only built by bind after every lookup succeeded.
   */
  private AppBarMainTransilateBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 mainViewPager, @NonNull RelativeLayout rlBannerContainer,
      @NonNull TabLayout tabLayout, @NonNull AppBarLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
    this.rlBannerContainer = rlBannerContainer;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainTransilateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned root is the layout's own
   * RelativeLayout. It is added to parent by hand only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static AppBarMainTransilateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main_transilate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainTransilateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding that view's id. Because mainViewPager is
    // checked first, a layout missing every child reports mainViewPager.
    missingId: {
      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.rl_banner_container;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      AppBarLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new AppBarMainTransilateBinding((RelativeLayout) rootView, mainViewPager,
          rlBannerContainer, tabLayout, tabs, toolbar);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
