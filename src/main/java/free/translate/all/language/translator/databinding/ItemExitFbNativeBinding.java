/*
 * Binds the item_exit_fb_native layout, a RelativeLayout root that contains a CardView. inflate
 * creates the tree and passes it to bind. bind requires the cvNativeAd CardView and returns a
 * binding in which nativeAdContainer and getRoot are the same root view.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemExitFbNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvNativeAd;

  @NonNull
  public final RelativeLayout nativeAdContainer;

  private ItemExitFbNativeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvNativeAd,
      @NonNull RelativeLayout nativeAdContainer) {
    this.rootView = rootView;
    this.cvNativeAd = cvNativeAd;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitFbNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExitFbNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach off; the addView below attaches the
    // view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exit_fb_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitFbNativeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // cvNativeAd is the only ID looked up, so it is the only name the exception below can
      // report.
      id = R.id.cvNativeAd;
      CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      // nativeAdContainer is the root itself, taken by cast rather than by lookup, so it cannot be
      // missing; a root that is not a RelativeLayout throws a ClassCastException.
      RelativeLayout nativeAdContainer = (RelativeLayout) rootView;

      return new ItemExitFbNativeBinding((RelativeLayout) rootView, cvNativeAd,
          nativeAdContainer);
    }
    // Runs only after the break and turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
