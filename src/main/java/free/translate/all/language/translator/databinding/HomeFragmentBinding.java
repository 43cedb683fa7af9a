/*
 * Declares the typed view fields and the apiResponse variable for the home_fragment layout on top
 * of ViewDataBinding, leaving the concrete wiring to a subclass. The static inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.home_fragment, and bind ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent. The constructor receives every view already found by the
 * subclass and stores it. mApiResponse is the one mutable piece of state, written through the
 * abstract setter and read back through getApiResponse.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import com.google.android.material.tabs.TabLayout;

import free.translate.all.language.translator.R;

/**
 * Abstract because setApiResponse and the binding steps ViewDataBinding requires are supplied by a
 * subclass such as HomeFragmentBindingImpl.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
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
  public final LinearLayout divider;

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
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView result;

  @NonNull
  public final RelativeLayout rlTranslationBottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ImageView speakerIv2;

  /**
   * Holds the binding of an included layout rather than a view. HomeFragmentBindingImpl passes
   * null here when its mapping finds no view for the include, so check before use.
   */
  @NonNull
  public final SpinnerLayoutToBinding spinnerLanguage;

  /**
   * Same arrangement as spinnerLanguage, but built with SpinnerLayoutBinding from the other
   * include slot, and likewise null when that include is not found.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerfrom;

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

  @NonNull
  public final RelativeLayout translationContainer;

  @NonNull
  public final RelativeLayout trnsBtnContainer;

  @NonNull
  public final TextView tvLabelLanguagesToTrans;

  @NonNull
  public final TextView yandexTv;

  @Bindable
  protected String mApiResponse;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
   * view argument is assigned to the field of the same name, and nothing is looked up here.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView camera, CardView card, ImageView closeIv, ImageView copy,
      CardView ctrlHolder, TextView detectedLanguage, RelativeLayout devices, LinearLayout divider,
      TextView edTextCount, CardView etHolder, TextView etLanguage, TextView from,
      ImageView fullscreen, RelativeLayout line, ImageView mic, RelativeLayout outPutContainer,
      ProgressBar progressBar, ProgressBar progressBar2, RecyclerView rc, TextView result,
      RelativeLayout rlTranslationBottom, NestedScrollView scrollView,
      NestedScrollView scrollView2, ImageView speaker, ImageView speakerIv2,
      SpinnerLayoutToBinding spinnerLanguage, SpinnerLayoutBinding spinnerfrom,
      ImageView switchLanImg, SwitchCompat switchautodetect, TabLayout tabs, TextView textView2,
      TextView to, RelativeLayout translationContainer, RelativeLayout trnsBtnContainer,
      TextView tvLabelLanguagesToTrans, TextView yandexTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.camera = camera;
    this.card = card;
    this.closeIv = closeIv;
    this.copy = copy;
    this.ctrlHolder = ctrlHolder;
    this.detectedLanguage = detectedLanguage;
    this.devices = devices;
    this.divider = divider;
    this.edTextCount = edTextCount;
    this.etHolder = etHolder;
    this.etLanguage = etLanguage;
    this.from = from;
    this.fullscreen = fullscreen;
    this.line = line;
    this.mic = mic;
    this.outPutContainer = outPutContainer;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.rc = rc;
    this.result = result;
    this.rlTranslationBottom = rlTranslationBottom;
    this.scrollView = scrollView;
    this.scrollView2 = scrollView2;
    this.speaker = speaker;
    this.speakerIv2 = speakerIv2;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerfrom = spinnerfrom;
    this.switchLanImg = switchLanImg;
    this.switchautodetect = switchautodetect;
    this.tabs = tabs;
    this.textView2 = textView2;
    this.to = to;
    this.translationContainer = translationContainer;
    this.trnsBtnContainer = trnsBtnContainer;
    this.tvLabelLanguagesToTrans = tvLabelLanguagesToTrans;
    this.yandexTv = yandexTv;
  }

  /**
   * Implemented by the subclass; setVariable called with the apiResponse id also routes through
   * here.
   */
  public abstract void setApiResponse(@Nullable String ApiResponse);

  @Nullable
  public String getApiResponse() {
    // Returns whatever value was last stored, or null if nothing has been set yet.
    return mApiResponse;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one; with attachToRoot
    // true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path meets here. The layout id ties the result to home_fragment, and the type
    // argument only narrows the returned binding.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the Object-component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from home_fragment, using the same default
    // component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for the given layout id, and the cast narrows it to
    // this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
