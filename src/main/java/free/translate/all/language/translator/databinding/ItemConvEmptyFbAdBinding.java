/*
 * Wraps the item_conv_empty_fb_ad layout, whose root is a CardView and which exposes no child
 * views. Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated; getRoot returns that same CardView.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class ItemConvEmptyFbAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemConvEmptyFbAdBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvEmptyFbAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvEmptyFbAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the parent only supplies layout params, then
    // attaches by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conv_empty_fb_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvEmptyFbAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ItemConvEmptyFbAdBinding((CardView) rootView);
  }
}
