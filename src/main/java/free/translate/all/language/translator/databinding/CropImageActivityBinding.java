/*
 * Inflates the crop_image_activity layout, whose root is itself a CropImageView, and wraps it. The
 * binding exposes that view twice, as the root and as cropImageView, and bind only checks for null
 * and casts.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  /**
   * The same object as rootView, since the layout consists of the crop view alone.
   */
  @NonNull
  public final CropImageView cropImageView;

  private CropImageActivityBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the required view is the root. A root of another type throws
    // ClassCastException.
    CropImageView cropImageView = (CropImageView) view;

    return new CropImageActivityBinding((CropImageView) view, cropImageView);
  }
}
