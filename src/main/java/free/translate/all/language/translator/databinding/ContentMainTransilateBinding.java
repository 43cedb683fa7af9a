/*
 * Data binding for R.layout.content_main_transilate, a layout with two Spinners, a SwitchCompat,
 * TextViews, ImageViews, CardViews, a RecyclerView, a ViewPager, a TabLayout, a NestedScrollView
 * and a ProgressBar. Unlike the view bindings, it extends ViewDataBinding and is abstract. A
 * concrete subclass passes the view references through the protected constructor and implements
 * setApiResponse for the bindable mApiResponse value. The static inflate and bind methods go
 * through ViewDataBinding with this layout id and, unless given one, the default component from
 * DataBindingUtil.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import free.translate.all.language.translator.R;

public abstract class ContentMainTransilateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Translation;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final CardView ctrlHolder;

  @NonNull
  public final TextView detectedLanguage;

  @NonNull
  public final RelativeLayout devices;

  @NonNull
  public final TextView edTextCount;

  @NonNull
  public final CardView etHolder;

  @NonNull
  public final TextView etLanguage;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RelativeLayout outPutContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView result;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ImageView speakerIv2;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final Spinner spinnerfrom;

  @NonNull
  public final ImageView switchLanImg;

  @NonNull
  public final SwitchCompat switchautodetect;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView to;

  @Bindable
  protected String mApiResponse;

  /**
   * The first three arguments go straight to ViewDataBinding, which uses _localFieldCount to size
   * its tracking of observed fields. The rest are stored as final fields and never reassigned.
   */
  protected ContentMainTransilateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Translation, Button button, ImageView camera, CardView card, ImageView closeIv,
      ImageView copy, CardView ctrlHolder, TextView detectedLanguage, RelativeLayout devices,
      TextView edTextCount, CardView etHolder, TextView etLanguage, TextView from,
      ImageView fullscreen, RelativeLayout line, ImageView mic, RelativeLayout outPutContainer,
      ViewPager pager, ProgressBar progressBar, FrameLayout progressBarContainer, RecyclerView rc,
      TextView result, NestedScrollView scrollView, ImageView speaker, ImageView speakerIv2,
      Spinner spinnerLanguage, Spinner spinnerfrom, ImageView switchLanImg,
      SwitchCompat switchautodetect, TabLayout tabs, TextView textView2, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Translation = Translation;
    this.button = button;
    this.camera = camera;
    this.card = card;
    this.closeIv = closeIv;
    this.copy = copy;
    this.ctrlHolder = ctrlHolder;
    this.detectedLanguage = detectedLanguage;
    this.devices = devices;
    this.edTextCount = edTextCount;
    this.etHolder = etHolder;
    this.etLanguage = etLanguage;
    this.from = from;
    this.fullscreen = fullscreen;
    this.line = line;
    this.mic = mic;
    this.outPutContainer = outPutContainer;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.rc = rc;
    this.result = result;
    this.scrollView = scrollView;
    this.speaker = speaker;
    this.speakerIv2 = speakerIv2;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerfrom = spinnerfrom;
    this.switchLanImg = switchLanImg;
    this.switchautodetect = switchautodetect;
    this.tabs = tabs;
    this.textView2 = textView2;
    this.to = to;
  }

  /**
   * Abstract, so the subclass decides how the value reaches mApiResponse and the bound views.
   * Callers go through this method rather than writing the field.
   */
  public abstract void setApiResponse(@Nullable String apiResponse);

  @Nullable
  public String getApiResponse() {
    return mApiResponse;
  }

  /**
   * Uses DataBindingUtil's default component, so this behaves the same as the component-taking
   * overload given that default.
   */
  @NonNull
  public static ContentMainTransilateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentMainTransilateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.content_main_transilate into root and returns the binding
    // for it. Unlike the view-binding classes, attaching to root is left to the library when
    // attachToRoot is true.
    return ViewDataBinding.<ContentMainTransilateBinding>inflateInternal(inflater, R.layout.content_main_transilate, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainTransilateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentMainTransilateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // is returned unattached.
    return ViewDataBinding.<ContentMainTransilateBinding>inflateInternal(inflater, R.layout.content_main_transilate, null, false, component);
  }

  @NonNull
  public static ContentMainTransilateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentMainTransilateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for view using this layout id. The cast
    // assumes the result is this class's concrete subclass.
    return (ContentMainTransilateBinding)bind(component, view, R.layout.content_main_transilate);
  }
}
